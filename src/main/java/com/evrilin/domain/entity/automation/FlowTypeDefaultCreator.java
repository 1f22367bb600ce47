/*
 * Restores the shared FlowEntity.Type.Default instance from a Parcel: one int is read and
 * discarded to move the read position past it, and INSTANCE is returned instead of a new object.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlowTypeDefaultCreator implements Parcelable.Creator<FlowEntity.Type.Default> {
    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.Default createFromParcel(Parcel parcel) {
        parcel.readInt();
        return FlowEntity.Type.Default.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.Default[] newArray(int i) {
        return new FlowEntity.Type.Default[i];
    }
}
