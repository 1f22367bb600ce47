/*
 * Rebuilds an ImageValue.Resource from a parcel laid out as an int, a ColorValue, a
 * ColorStateValue and a second int, read strictly in that order.
 */
package com.evrilin.design.value;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResourceImageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        int readInt = source.readInt();
        // Both nested values are loaded with the class loader of ImageValue.Resource, and either
        // may come back null.
        ColorValue color = (ColorValue) source.readParcelable(ImageValue.Resource.class.getClassLoader());
        ColorStateValue colorStateValue = (ColorStateValue) source.readParcelable(ImageValue.Resource.class.getClassLoader());
        // The trailing int becomes the last constructor argument.
        int readInt2 = source.readInt();
        return new ImageValue.Resource(readInt, color, colorStateValue, readInt2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImageValue.Resource[size];
    }
}
