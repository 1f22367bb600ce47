/*
 * Restores the FlowEntity.Type.PostProcessed singleton from a Parcel by consuming one int without
 * using it, then returning the shared INSTANCE rather than building a new object.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlowTypePostProcessedCreator implements Parcelable.Creator<FlowEntity.Type.PostProcessed> {
    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.PostProcessed createFromParcel(Parcel parcel) {
        parcel.readInt();
        return FlowEntity.Type.PostProcessed.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.PostProcessed[] newArray(int i) {
        return new FlowEntity.Type.PostProcessed[i];
    }
}
