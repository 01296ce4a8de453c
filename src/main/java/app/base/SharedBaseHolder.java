/*
 * Declares a public subclass that adds no members and inherits all behaviour unchanged.
 */
package app.base;

public class SharedBaseHolder extends x1.c_2 {
}
