/*
 * Parcelable creator that rebuilds Page.Channel.Email from a single int-encoded boolean.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmailPageChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Any nonzero int decodes as true and zero decodes as false.
        return new Page.Channel.Email(parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.Channel.Email[i];
    }
}
