/*
 * A single shared kind-0 instance, so its cause and message both read as null.
 */
package app.automation.defaultreply;

public final class NoneFailure extends AppFailure {
    public static final NoneFailure INSTANCE = new NoneFailure(0, null, null);

    public NoneFailure(int kind, String message, Throwable cause) {
        super(kind, message, cause);
    }
}
