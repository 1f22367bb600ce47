/*
 * Restores a ChannelBo.WhatsApp from an int flag then a string, the same layout ChannelSmsCreator
 * reads.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelWhatsAppCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reading the string before the int would misread both values.
        return new ChannelBo.WhatsApp(parcel.readInt() != 0, parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelBo.WhatsApp[i];
    }
}
