/*
 * Rebuilds flow content from a parcel: four strings followed by an embedded flow data block.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlowContentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The data block is read inline through its own creator, with no presence flag before it.
        return new FlowEntity.Content(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), FlowEntity.Data.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowEntity.Content[i];
    }
}
