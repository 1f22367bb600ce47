/*
 * Parcelable creator that rebuilds Page.CaptionStatus.Unknown from its stored raw string.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class UnknownCaptionStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The string is not passed back through CaptionStatusParser, so it stays Unknown.
        return new Page.CaptionStatus.Unknown(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.CaptionStatus.Unknown[i];
    }
}
