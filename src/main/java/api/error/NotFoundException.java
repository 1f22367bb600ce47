/*
 * Error for status 404; the shared instance uses flag 3, leaving message and data null.
 */
package api.error;

public final class NotFoundException extends ApiException {
    public static final NotFoundException instance = new NotFoundException(null, 3);

    public NotFoundException(String str, int i) {
        super(str, i);
    }
}
