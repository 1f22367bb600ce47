/*
 * Parcelable creator that restores the shared Page.CaptionStatus.Error singleton instead of
 * creating one.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ErrorCaptionStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Consumes and ignores one int so the read position stays aligned.
        parcel.readInt();
        return Page.CaptionStatus.Error.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.CaptionStatus.Error[i];
    }
}
