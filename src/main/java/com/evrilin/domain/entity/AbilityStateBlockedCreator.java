/*
 * Rebuilds the shared Page.AbilityState.Blocked singleton from a parcel and makes typed arrays for
 * it.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class AbilityStateBlockedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Calling getClass on a null parcel throws NullPointerException before any read happens.
        parcel.getClass();
        // The int is read and dropped only to move the parcel position past it.
        parcel.readInt();
        return Page.AbilityState.Blocked.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.AbilityState.Blocked[i];
    }
}
