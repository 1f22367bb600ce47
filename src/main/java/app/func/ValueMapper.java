/*
 * Single-method interface that maps a value of type T to R.
 */
package app.func;

public interface ValueMapper<T, R> {
    R apply(T t);
}
