package app.util.types;

/**
 * The marker a lazy value holds until its initializer has run (kotlin's UNINITIALIZED_VALUE,
 * which is internal to the stdlib).
 */
public final class UninitializedValue {
    public static final UninitializedValue a = new UninitializedValue();

    private UninitializedValue() {
    }
}
