/*
 * Rebuilds a FlowEntity.Type.Unknown from a Parcel by reading a single string and wrapping it, and
 * allocates arrays of that class on request.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlowTypeUnknownCreator implements Parcelable.Creator<FlowEntity.Type.Unknown> {
    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.Unknown createFromParcel(Parcel parcel) {
        return new FlowEntity.Type.Unknown(parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.Unknown[] newArray(int i) {
        return new FlowEntity.Type.Unknown[i];
    }
}
