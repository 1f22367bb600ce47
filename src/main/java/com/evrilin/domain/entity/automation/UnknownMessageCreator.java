/*
 * Rebuilds an unknown flow message from a parcel by reading the one string it wraps.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class UnknownMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FlowEntity.Message.Unknown(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowEntity.Message.Unknown[i];
    }
}
