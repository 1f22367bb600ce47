/*
 * Parcelable creator that restores the shared Page.CaptionStatus.Disabled singleton.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class DisabledCaptionStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read only to keep the parcel position in step; it is discarded.
        parcel.readInt();
        return Page.CaptionStatus.Disabled.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.CaptionStatus.Disabled[i];
    }
}
