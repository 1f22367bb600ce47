/*
 * Rebuilds a ColorValue.Hex from a parcel whose only field is one string, and supplies typed
 * arrays of it.
 */
package com.evrilin.design.value;

import android.os.Parcel;
import android.os.Parcelable;

public final class HexColorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // Throws NullPointerException at once if no parcel is passed.
        source.getClass();
        return new ColorValue.Hex(source.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ColorValue.Hex[size];
    }
}
