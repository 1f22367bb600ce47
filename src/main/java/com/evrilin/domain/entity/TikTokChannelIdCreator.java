/*
 * Parcelable creator that returns the shared ChannelId.TikTok singleton.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class TikTokChannelIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads one int only to move past it; the value is discarded.
        parcel.readInt();
        return ChannelId.TikTok.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelId.TikTok[i];
    }
}
