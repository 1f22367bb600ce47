/*
 * Restores a ChannelBo.Email from a parcel: one int flag, then a string, read in that order.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelEmailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Any nonzero int becomes true, so 1 or -1 both give true and 0 gives false.
        return new ChannelBo.Email(parcel.readInt() != 0, parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelBo.Email[i];
    }
}
