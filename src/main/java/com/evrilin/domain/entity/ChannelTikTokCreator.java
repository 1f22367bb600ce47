/*
 * Restores a ChannelBo.TikTok from an int flag and two strings; unlike Telegram and Instagram, its
 * layout has no long.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelTikTokCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The first readString fills the second argument and the next one fills the third.
        return new ChannelBo.TikTok(parcel.readInt() != 0, parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelBo.TikTok[i];
    }
}
