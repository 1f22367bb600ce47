/*
 * Parcelable creator that rebuilds Page.AbilityWithLimit from a parcelable AbilityState followed
 * by two ints.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class AbilityWithLimitCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Calling getClass() only forces a NullPointerException on a null parcel before any read.
        parcel.getClass();
        // Arguments are evaluated left to right, so the reads run state, first int, second int and
        // must match the written order.
        return new Page.AbilityWithLimit((Page.AbilityState) parcel.readParcelable(Page.AbilityWithLimit.class.getClassLoader()), parcel.readInt(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.AbilityWithLimit[i];
    }
}
