/*
 * Parcelable creator that rebuilds Page.BasicAbility from a single parcelable AbilityState.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class BasicAbilityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The BasicAbility class loader lets readParcelable resolve the concrete AbilityState
        // subclass stored in the parcel.
        return new Page.BasicAbility((Page.AbilityState) parcel.readParcelable(Page.BasicAbility.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.BasicAbility[i];
    }
}
