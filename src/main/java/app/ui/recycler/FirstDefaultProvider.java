package app.ui.recycler;

import z3.FirstProviderContract;

public final class FirstDefaultProvider implements FirstProviderContract {
    /**
     * Single shared instance; the class adds no state or members.
     */
    public static final FirstDefaultProvider INSTANCE = new FirstDefaultProvider();
}
