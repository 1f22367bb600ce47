/*
 * Rebuilds flow data from a parcel: a string, then a count, then that many parcelable items.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FlowDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        int readInt = parcel.readInt();
        // The count sizes the list up front. A count of 0 gives an empty list, and a negative
        // count makes the ArrayList constructor throw.
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            arrayList.add(parcel.readParcelable(FlowEntity.Data.class.getClassLoader()));
        }
        return new FlowEntity.Data(readString, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowEntity.Data[i];
    }
}
