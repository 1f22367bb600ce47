/*
 * Rebuilds a FlowEntity.Status.Unknown from a Parcel by reading one string and passing it to the
 * constructor, and allocates arrays of that class when the Parcelable framework asks.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlowStatusUnknownCreator implements Parcelable.Creator<FlowEntity.Status.Unknown> {
    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Status.Unknown createFromParcel(Parcel parcel) {
        return new FlowEntity.Status.Unknown(parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Status.Unknown[] newArray(int i) {
        return new FlowEntity.Status.Unknown[i];
    }
}
