/*
 * Parcelable creator that returns the shared Page.AbilityState.Enabled singleton on unparceling.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class EnabledAbilityStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads one int only to advance past it; the value is unused.
        parcel.readInt();
        return Page.AbilityState.Enabled.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.AbilityState.Enabled[i];
    }
}
