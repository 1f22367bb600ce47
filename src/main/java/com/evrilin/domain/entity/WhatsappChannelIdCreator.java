/*
 * Parcelable creator that returns the shared ChannelId.Whatsapp singleton.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class WhatsappChannelIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read only to advance the parcel; its value is ignored.
        parcel.readInt();
        return ChannelId.Whatsapp.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelId.Whatsapp[i];
    }
}
