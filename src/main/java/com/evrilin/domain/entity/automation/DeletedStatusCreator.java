/*
 * Rebuilds the deleted flow status from a parcel by returning the existing INSTANCE instead of
 * creating a new object.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeletedStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int is read and discarded only to keep the parcel position in step with what was
        // written.
        parcel.readInt();
        return FlowEntity.Status.Deleted.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowEntity.Status.Deleted[i];
    }
}
