/*
 * Restores Page.Flags from two consecutive int markers, reading each nonzero marker as true.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageFlagsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // For example, the ints 0 then 5 give false and then true.
        return new Page.Flags(parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.Flags[i];
    }
}
