/*
 * Single-method interface that tests a value and returns a boolean.
 */
package app.func;

public interface ValuePredicate<T> {
    boolean test(T t);
}
