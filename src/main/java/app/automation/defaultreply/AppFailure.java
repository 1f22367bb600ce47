/*
 * Base throwable whose kind field picks its behaviour. Kind 0 reports no cause, while other kinds
 * return the cause given at construction. getMessage returns null for every kind, whatever message
 * was passed in.
 */
package app.automation.defaultreply;

public abstract class AppFailure extends Throwable {

    public final int kind;

    public AppFailure(int kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }

    @Override
    public Throwable getCause() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return super.getCause();
        }
    }

    @Override
    public final String getMessage() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}
