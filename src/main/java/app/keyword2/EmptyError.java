/*
 * A Throwable whose message and cause always read as null, offered as a shared instance in EMPTY.
 */
package app.keyword2;

public final class EmptyError extends Throwable {
    public static final EmptyError EMPTY = new EmptyError(null, null);

    @Override
    public final Throwable getCause() {
        return null;
    }

    @Override
    public final String getMessage() {
        return null;
    }

    public EmptyError(String message, Throwable cause) {
        super(message, cause);
    }
}
