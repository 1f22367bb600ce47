/*
 * Restores Page.Channel.TikTok from one int flag: 0 gives false and anything else gives true.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageTikTokChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Only this int is read; nothing else is read here.
        return new Page.Channel.TikTok(parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.Channel.TikTok[i];
    }
}
