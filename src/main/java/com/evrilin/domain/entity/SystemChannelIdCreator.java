/*
 * Parcelable creator that restores the shared ChannelId.System singleton.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class SystemChannelIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads one int to keep the position aligned; its value is unused.
        parcel.readInt();
        return ChannelId.System.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelId.System[i];
    }
}
