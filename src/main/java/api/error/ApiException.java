/*
 * Base throwable for API errors that keeps either a message or a cause in the single data field,
 * with kind telling which one; getMessage and getCause read data according to kind.
 */
package api.error;

import java.io.Serializable;

public abstract class ApiException extends Throwable {
    // 0: data holds the message, 1: data holds the cause
    public final int kind;
    public final Serializable data;

    /**
     * Bit 0 of i drops str: with i = 1 or 3, both message and data are null, and with 0 they hold
     * str. kind is 0 in every case here.
     */
    public ApiException(String str, int i) {
        super((i & 1) != 0 ? null : str, (Throwable) null);
        this.kind = 0;
        this.data = (i & 1) != 0 ? null : str;
    }

    @Override
    public final Throwable getCause() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return (Throwable) this.data;
        }
    }

    @Override
    public String getMessage() {
        switch (this.kind) {
            case 0:
                return (String) this.data;
            default:
                return null;
        }
    }

    /** No message (the data class subclasses carry their own details). */
    public ApiException() {
        this(null, 1);
    }

    public ApiException(String str) {
        this(str, 0);
    }

    public ApiException(Throwable cause) {
        super(null, cause);
        this.kind = 1;
        this.data = cause;
    }
}
