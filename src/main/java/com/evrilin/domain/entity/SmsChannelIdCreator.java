/*
 * Parcelable creator that returns the shared ChannelId.Sms singleton.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class SmsChannelIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is consumed only to advance the parcel; it is discarded.
        parcel.readInt();
        return ChannelId.Sms.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelId.Sms[i];
    }
}
