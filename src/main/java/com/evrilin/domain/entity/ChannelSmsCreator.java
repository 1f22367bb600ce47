/*
 * Restores a ChannelBo.Sms from an int flag and a string, read in that order.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelSmsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The string comes back null if a null string was written at that position.
        return new ChannelBo.Sms(parcel.readInt() != 0, parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelBo.Sms[i];
    }
}
