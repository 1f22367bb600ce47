/*
 * Restores the SmartSegmentVs.More singleton from a parcel and supplies typed arrays of it.
 */
package com.evrilin.ui.audience.base.presentation.vs;

import android.os.Parcel;
import android.os.Parcelable;

public final class SmartSegmentMoreCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // One int is read and ignored so the parcel position advances past it.
        parcel.readInt();
        return SmartSegmentVs.More.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new SmartSegmentVs.More[i];
    }
}
