/*
 * Both helpers always throw, IllegalArgumentException or IllegalStateException, carrying the given
 * message.
 */
package app.util.checks;

public abstract class Checks {
    public static final void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
