/*
 * Rebuilds a ColorStateValue.StatesToColors from a parcel laid out as a count followed by that
 * many serialized pairs.
 */
package com.evrilin.design.value;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Pair;

public final class ColorStateStatesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        int k = source.readInt();
        // A negative count fails here with NegativeArraySizeException; zero gives an empty array.
        Pair[] pair = new Pair[k];
        for (int i = 0; i != k; ++i) {
            // Each entry is stored through an Object[] view, so an entry that is not a Pair raises
            // ArrayStoreException.
            Object readSerializable = source.readSerializable();
            ((Object[]) pair)[i] = readSerializable;
        }
        return new ColorStateValue.StatesToColors(pair);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ColorStateValue.StatesToColors[size];
    }
}
