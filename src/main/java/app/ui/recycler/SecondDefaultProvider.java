package app.ui.recycler;

import z3.SecondProviderContract;

public final class SecondDefaultProvider implements SecondProviderContract {
    /**
     * Single shared instance; the class adds no state or members.
     */
    public static final SecondDefaultProvider INSTANCE = new SecondDefaultProvider();
}
