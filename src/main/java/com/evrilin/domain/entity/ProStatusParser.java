/*
 * Maps a raw pro-status string to Page.ProStatus, checking Pro, Free and Expired through
 * getValue() and wrapping any other string in Unknown.
 */
package com.evrilin.domain.entity;

import com.google.android.gms.internal.measurement.x3_2;

public final class ProStatusParser {
    public static Page.ProStatus fromValue(String value) {
        if (value == null) {
            x3_2.y("Null page proStatus received");
            // A null input is passed as a message to x3_2.y; if that returns, throw null raises
            // NullPointerException, so callers never receive a null status.
            throw null;
        } else if (value.equals(Page.ProStatus.Pro.INSTANCE.getValue())) {
            return Page.ProStatus.Pro.INSTANCE;
        } else {
            if (value.equals(Page.ProStatus.Free.INSTANCE.getValue())) {
                return Page.ProStatus.Free.INSTANCE;
            }
            return value.equals(Page.ProStatus.Expired.INSTANCE.getValue()) ? Page.ProStatus.Expired.INSTANCE : new Page.ProStatus.Unknown(value);
        }
    }
}
