package app.util.types;

/**
 * A value computed on first use (the own copy of kotlin.Lazy that the lazy classes here
 * implement).
 */
public interface Lazy<T> {
    T getValue();
}
