/*
 * Converts a raw caption-status string into a Page.CaptionStatus, matching Active, Disabled and
 * Error by getValue() and wrapping any other string in Unknown.
 */
package com.evrilin.domain.entity;

import com.google.android.gms.internal.measurement.x3_2;

public final class CaptionStatusParser {
    public static Page.CaptionStatus fromValue(String value) {
        if (value == null) {
            x3_2.y("Null page captionStatus received");
            // A null input is passed as a message to x3_2.y; if that call returns, throw null
            // raises a NullPointerException, so no null status is ever returned.
            throw null;
        } else if (value.equals(Page.CaptionStatus.Active.INSTANCE.getValue())) {
            return Page.CaptionStatus.Active.INSTANCE;
        } else {
            if (value.equals(Page.CaptionStatus.Disabled.INSTANCE.getValue())) {
                return Page.CaptionStatus.Disabled.INSTANCE;
            }
            // Unmatched strings are kept inside Unknown rather than rejected.
            return value.equals(Page.CaptionStatus.Error.INSTANCE.getValue()) ? Page.CaptionStatus.Error.INSTANCE : new Page.CaptionStatus.Unknown(value);
        }
    }
}
