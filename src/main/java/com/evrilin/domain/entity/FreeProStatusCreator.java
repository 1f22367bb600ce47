/*
 * Parcelable creator that restores the shared Page.ProStatus.Free singleton.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class FreeProStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads one int only to advance the position; it is ignored.
        parcel.readInt();
        return Page.ProStatus.Free.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.ProStatus.Free[i];
    }
}
