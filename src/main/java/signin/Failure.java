/*
 * Sign-in outcome holding the exception that ended the attempt. equals, hashCode and toString all
 * read that exception, so it must not be null.
 */
package signin;

public final class Failure extends AuthResult {
    public final Exception exception;

    public Failure(Exception exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Failure) && this.exception.equals(((Failure) other).exception);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(exception=" + this.exception + ")";
    }
}
