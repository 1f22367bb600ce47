/*
 * Rebuilds a delay message from a parcel by reading a string, a long and a boolean, in that order.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class DelayCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The boolean is stored as an int, and any non-zero value reads as true, not just 1.
        return new FlowEntity.Message.Delay(parcel.readString(), parcel.readLong(), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowEntity.Message.Delay[i];
    }
}
