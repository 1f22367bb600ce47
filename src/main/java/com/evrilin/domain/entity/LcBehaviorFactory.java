/*
 * Maps a string to a Page.LcBehavior: an exact, case-sensitive match with either singleton's value
 * returns that singleton, and any other text becomes a new Unknown holding it.
 */
package com.evrilin.domain.entity;

import com.google.android.gms.internal.measurement.x3_2;

public final class LcBehaviorFactory {
    public static Page.LcBehavior fromValue(String value) {
        if (value == null) {
            x3_2.y("Null page lcBehavior received");
            // throw null itself raises a NullPointerException, so a null value never reaches the
            // comparisons below.
            throw null;
        }
        Page.LcBehavior.Automatically automatically = Page.LcBehavior.Automatically.INSTANCE;
        if (value.equals(automatically.getValue())) {
            return automatically;
        }
        Page.LcBehavior.Manually manually = Page.LcBehavior.Manually.INSTANCE;
        if (value.equals(manually.getValue())) {
            return manually;
        }
        return new Page.LcBehavior.Unknown(value);
    }
}
