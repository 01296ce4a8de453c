package app.util.types;

/**
 * The marker a lazy value holds until its initializer has run (kotlin's UNINITIALIZED_VALUE,
 * which is internal to the stdlib).
 */
public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }
}
