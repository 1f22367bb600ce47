/*
 * Restores the shared ColorValue.NoColor instance from a parcel instead of creating a new object.
 */
package com.evrilin.design.value;

import android.os.Parcel;
import android.os.Parcelable;

public final class NoColorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        // The int is read only to consume the slot written for this value; its content is ignored.
        source.readInt();
        return ColorValue.NoColor.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ColorValue.NoColor[size];
    }
}
