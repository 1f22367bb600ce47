/*
 * Restores a ChannelBo.Instagram from three values read in sequence: an int flag, a long and a
 * string.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelInstagramCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Swapping the read order would misalign every later value read from the parcel.
        return new ChannelBo.Instagram(parcel.readInt() != 0, parcel.readLong(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelBo.Instagram[i];
    }
}
