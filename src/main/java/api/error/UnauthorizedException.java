/*
 * Error for status 401, whose shared instance is built with flag 3, so getMessage returns null.
 */
package api.error;

public final class UnauthorizedException extends ApiException {
    public static final UnauthorizedException instance = new UnauthorizedException(null, 3);

    public UnauthorizedException(String str, int i) {
        super(str, i);
    }
}
