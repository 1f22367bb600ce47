/*
 * Parcelable creator that rebuilds Page.AbilityState.Unknown around the raw string it carried.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class UnknownAbilityStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The string is restored as is; nothing here checks it against the known states again.
        return new Page.AbilityState.Unknown(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.AbilityState.Unknown[i];
    }
}
