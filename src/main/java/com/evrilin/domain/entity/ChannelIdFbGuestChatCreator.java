/*
 * Restores ChannelId.FbGuestChat as its shared INSTANCE, so identity comparisons with it still
 * hold after unparceling.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelIdFbGuestChatCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Consumes one int without using it.
        parcel.readInt();
        return ChannelId.FbGuestChat.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelId.FbGuestChat[i];
    }
}
