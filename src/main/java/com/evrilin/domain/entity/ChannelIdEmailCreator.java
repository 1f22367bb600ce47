/*
 * Returns the shared ChannelId.Email instance for any parcel and creates no new object.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelIdEmailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads and ignores one int so the parcel position moves past it.
        parcel.readInt();
        return ChannelId.Email.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelId.Email[i];
    }
}
