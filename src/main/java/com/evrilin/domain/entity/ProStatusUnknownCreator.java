/*
 * Restores a Page.ProStatus.Unknown carrying the single string read from the parcel.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProStatusUnknownCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Each call builds a new object rather than sharing one.
        return new Page.ProStatus.Unknown(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.ProStatus.Unknown[i];
    }
}
