/*
 * Rebuilds a ColorValue.Resource from a parcel whose only field is one int, and supplies typed
 * arrays of it.
 */
package com.evrilin.design.value;

import android.os.Parcel;
import android.os.Parcelable;

public final class ColorResourceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // Throws NullPointerException at once if no parcel is passed.
        source.getClass();
        return new ColorValue.Resource(source.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ColorValue.Resource[size];
    }
}
