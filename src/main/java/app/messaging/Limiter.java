/*
 * Abstract paging limit whose getLimit maps NoLimit to null and Limit to its boxed value.
 */
package app.messaging;

import errors.ErrorReporter2;

public abstract class Limiter {

    public final Long getLimit() {
        if (equals(NoLimit.INSTANCE)) {
            return null;
        }
        if (this instanceof Limit) {
            return Long.valueOf(((Limit) this).value);
        }
        // unexpected limiter type
        ErrorReporter2.reportUnexpected();
        // Any other subclass is reported and also yields null.
        return null;
    }
}
