/*
 * Error for any status code without its own mapping, carrying that code. Equality and hash use
 * only the code, so two instances for the same code compare equal. Flag 3 leaves the message null.
 */
package api.error;

import strings.HashUtils;

public final class UnexpectedException extends ApiException {
    public final int code;

    public UnexpectedException(int i) {
        super(null, 3);
        this.code = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnexpectedException)) {
            return false;
        }
        UnexpectedException unexpectedException = (UnexpectedException) obj;
        return this.code == unexpectedException.code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return HashUtils.format(this.code, "Unexpected(code=", ")");
    }
}
