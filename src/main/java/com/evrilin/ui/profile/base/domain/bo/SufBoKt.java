package com.evrilin.ui.profile.base.domain.bo;

import errors.ErrorReporter2;

public abstract class SufBoKt {
    /**
     * Keeps the subtype: an Email stays an Email and a Phone stays a Phone, with only the value
     * replaced.
     */
    public static final SufBo withValue(SufBo sufBo, String str) {
        sufBo.getClass();
        if (sufBo instanceof SufBo.Email) {
            return ((SufBo.Email) sufBo).copy(str);
        }
        if (sufBo instanceof SufBo.Phone) {
            return ((SufBo.Phone) sufBo).copy(str);
        }
        // Only reached for a SufBo subtype that is not handled above.
        ErrorReporter2.unreachable();
        return null;
    }
}
