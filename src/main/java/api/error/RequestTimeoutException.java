/*
 * Error for status 408, whose shared instance is built with flag 3 and carries no message.
 */
package api.error;

public final class RequestTimeoutException extends ApiException {
    public static final RequestTimeoutException instance = new RequestTimeoutException(null, 3);

    public RequestTimeoutException(String str, int i) {
        super(str, i);
    }
}
