/*
 * Parcelable creator that restores the shared Page.CaptionStatus.Active singleton instead of
 * building a new object.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActiveCaptionStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads one int only to advance the read position; its value is ignored.
        parcel.readInt();
        return Page.CaptionStatus.Active.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.CaptionStatus.Active[i];
    }
}
