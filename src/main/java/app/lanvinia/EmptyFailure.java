/*
 * Throwable that reports no message and no cause, whatever its constructor was given; EMPTY is one
 * shared instance.
 */
package app.lanvinia;

public final class EmptyFailure extends Throwable {
    public final static EmptyFailure EMPTY = new EmptyFailure(null, null);

    public EmptyFailure(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public Throwable getCause() {
        return null;
    }
}
