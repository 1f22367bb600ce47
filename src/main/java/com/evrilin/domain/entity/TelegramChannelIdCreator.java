/*
 * Parcelable creator that returns the shared ChannelId.Telegram singleton.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class TelegramChannelIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // One int is read and ignored so later reads line up.
        parcel.readInt();
        return ChannelId.Telegram.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelId.Telegram[i];
    }
}
