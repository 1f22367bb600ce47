/*
 * Restores a SmartSegmentBo.Id whose integer value may be absent, using a presence flag.
 */
package com.evrilin.ui.audience.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class SmartSegmentIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The first int is a flag. Ints 1, 42 give Id(42); a lone 0 gives Id(null) and consumes
        // only one int.
        return new SmartSegmentBo.Id(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new SmartSegmentBo.Id[i];
    }
}
