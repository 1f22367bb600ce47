/*
 * Parcelable creator for Page.Channel.Facebook that reads a boolean, an int and a boolean, in that
 * order.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class FacebookPageChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Both booleans arrive as ints where nonzero means true; the middle int is passed through
        // unchanged.
        return new Page.Channel.Facebook(parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.Channel.Facebook[i];
    }
}
