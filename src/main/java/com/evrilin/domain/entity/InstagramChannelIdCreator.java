/*
 * Parcelable creator that returns the shared ChannelId.Instagram singleton, keeping equals-based
 * lookups working.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstagramChannelIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read only to move past it; its value is discarded.
        parcel.readInt();
        return ChannelId.Instagram.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelId.Instagram[i];
    }
}
