package app.ui.recycler;

import z3.ThirdProviderContract;

public final class ThirdDefaultProvider implements ThirdProviderContract {
    /**
     * Single shared instance; the class adds no state or members.
     */
    public static final ThirdDefaultProvider INSTANCE = new ThirdDefaultProvider();
}
