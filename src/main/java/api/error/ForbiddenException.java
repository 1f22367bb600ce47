/*
 * Error for status 403; the shared instance uses flag 3, so it has no message.
 */
package api.error;

public final class ForbiddenException extends ApiException {
    public static final ForbiddenException instance = new ForbiddenException(null, 3);

    public ForbiddenException(String str, int i) {
        super(str, i);
    }
}
