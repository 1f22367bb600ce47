/*
 * Parcelable creator that returns the shared Page.AbilityState.Limited singleton.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class LimitedAbilityStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Consumes one int so the read position advances; the value is unused.
        parcel.readInt();
        return Page.AbilityState.Limited.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.AbilityState.Limited[i];
    }
}
