/*
 * Rebuilds an error pending status from a parcel by reading its cause as a serialized Throwable.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class PendingStatusErrorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // If a null cause was written, readSerializable returns null and that null is passed on.
        return new PendingStatus.Error((Throwable) parcel.readSerializable());
    }

    @Override
    public final Object[] newArray(int i) {
        return new PendingStatus.Error[i];
    }
}
