/*
 * Restores a ChannelBo.Facebook from an int flag followed by a long, in that fixed read order.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelFacebookCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Java evaluates arguments left to right, so the flag is consumed before the long.
        return new ChannelBo.Facebook(parcel.readInt() != 0, parcel.readLong());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelBo.Facebook[i];
    }
}
