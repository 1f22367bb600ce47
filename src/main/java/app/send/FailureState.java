package app.send;

import api.error.BaseApiException;

public final class FailureState extends BaseApiException {

    /**
     * Only the bit with value 2 matters: ignore 2 or 3 drops ex, 0 or 1 keeps it.
     */
    public FailureState(Throwable ex, int ignore) {
        // bit 2 set means no cause was passed
        super((ignore & 2) != 0 ? null : ex);
    }
}
