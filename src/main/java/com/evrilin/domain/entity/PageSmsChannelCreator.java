/*
 * Restores Page.Channel.Sms from a single int flag, where nonzero means true.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageSmsChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Consumes exactly one int from the current position.
        return new Page.Channel.Sms(parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.Channel.Sms[i];
    }
}
