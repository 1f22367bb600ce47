/*
 * Returns the shared Page.LcBehavior.Automatically singleton for each parcel, the same object
 * LcBehaviorFactory returns for its matching value.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class LcBehaviorAutomaticallyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is consumed but ignored.
        parcel.readInt();
        return Page.LcBehavior.Automatically.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.LcBehavior.Automatically[i];
    }
}
