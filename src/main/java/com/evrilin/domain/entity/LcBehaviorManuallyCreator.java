/*
 * Returns the shared Page.LcBehavior.Manually singleton for every parcel and makes typed arrays of
 * it.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class LcBehaviorManuallyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Consumes one int whose value is never used.
        parcel.readInt();
        return Page.LcBehavior.Manually.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.LcBehavior.Manually[i];
    }
}
