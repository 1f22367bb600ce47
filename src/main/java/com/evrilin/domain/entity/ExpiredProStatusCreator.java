/*
 * Parcelable creator that restores the shared Page.ProStatus.Expired singleton.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExpiredProStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads one int purely to move past it; the result does not depend on it.
        parcel.readInt();
        return Page.ProStatus.Expired.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.ProStatus.Expired[i];
    }
}
