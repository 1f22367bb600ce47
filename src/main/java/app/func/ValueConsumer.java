/*
 * Single-method callback that takes one value and returns nothing.
 */
package app.func;

public interface ValueConsumer<T> {
    void accept(T t);
}
