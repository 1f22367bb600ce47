package app.send;

import api.error.BaseApiException;

public final class ErrorState extends BaseApiException {

    /**
     * Other bits of ignore have no effect: 3 drops the cause, 1 keeps it.
     */
    public ErrorState(Throwable ex, int ignore) {
        // bit 2 set means no cause was passed
        super((ignore & 2) != 0 ? null : ex);
    }
}
