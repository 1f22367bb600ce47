/*
 * Returns the shared Page.ProStatus.Pro singleton for any parcel and builds arrays of that type.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProStatusProCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read only to move past it.
        parcel.readInt();
        return Page.ProStatus.Pro.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.ProStatus.Pro[i];
    }
}
