/*
 * Always throws IllegalArgumentException with the given message, so the method never returns
 * normally.
 */
package app.drawing;

public abstract class Errors {

    public static final void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }
}
