/*
 * Maps every parcel to the single ChannelId.Facebook instance and builds arrays of that type.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelIdFacebookCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int value is discarded; only the position advance matters.
        parcel.readInt();
        return ChannelId.Facebook.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelId.Facebook[i];
    }
}
