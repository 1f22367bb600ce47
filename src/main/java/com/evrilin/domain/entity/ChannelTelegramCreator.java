/*
 * Restores a ChannelBo.Telegram from an int flag, a long and a string, the same layout
 * ChannelInstagramCreator reads.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelTelegramCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // A nonzero flag means true.
        return new ChannelBo.Telegram(parcel.readInt() != 0, parcel.readLong(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelBo.Telegram[i];
    }
}
