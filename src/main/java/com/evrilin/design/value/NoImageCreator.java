/*
 * Restores the shared ImageValue.NoImage instance from a parcel instead of creating a new object.
 */
package com.evrilin.design.value;

import android.os.Parcel;
import android.os.Parcelable;

public final class NoImageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        // The int is read only to consume the slot written for this value; its content is ignored.
        source.readInt();
        return ImageValue.NoImage.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImageValue.NoImage[size];
    }
}
