/*
 * A single shared kind-0 instance, so its cause and message both read as null.
 */
package app.automation.defaultreply;

public final class EmptyFailure extends AppFailure {
    public static final EmptyFailure INSTANCE = new EmptyFailure(0, null, null);

    public EmptyFailure(int kind, String message, Throwable cause) {
        super(kind, message, cause);
    }
}
