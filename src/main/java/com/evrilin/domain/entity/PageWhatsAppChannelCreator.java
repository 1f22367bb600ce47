/*
 * Restores Page.Channel.WhatsApp from one int, treating nonzero as true and 0 as false.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageWhatsAppChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new Page.Channel.WhatsApp(parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        // Every element of the returned array starts out null.
        return new Page.Channel.WhatsApp[i];
    }
}
