/*
 * Rebuilds the permanently deleted flow status from a parcel by returning the existing INSTANCE
 * instead of creating a new object.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class PermanentlyDeletedStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int is read and discarded only to keep the parcel position matched to the written
        // data.
        parcel.readInt();
        return FlowEntity.Status.PermanentlyDeleted.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowEntity.Status.PermanentlyDeleted[i];
    }
}
