/*
 * Returns the single ApiEndpoint.DevHex INSTANCE from a Parcel, first reading one int only to move
 * past it. newArray allocates matching typed arrays.
 */
package com.evrilin.data.api.endpoint;

import android.os.Parcel;
import android.os.Parcelable;

public final class DevHexCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ApiEndpoint.DevHex.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ApiEndpoint.DevHex[i];
    }
}
