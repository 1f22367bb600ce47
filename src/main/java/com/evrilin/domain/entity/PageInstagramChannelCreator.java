/*
 * Restores Page.Channel.Instagram from one int, where any nonzero value means true.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageInstagramChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Exactly one int is consumed, so a caller reading channels in sequence resumes at the
        // next value.
        return new Page.Channel.Instagram(parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.Channel.Instagram[i];
    }
}
