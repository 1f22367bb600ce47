/*
 * Returns the shared ApiEndpoint.Dev INSTANCE from a Parcel after reading and discarding one int
 * to advance the read position. newArray makes typed arrays.
 */
package com.evrilin.data.api.endpoint;

import android.os.Parcel;
import android.os.Parcelable;

public final class DevCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ApiEndpoint.Dev.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ApiEndpoint.Dev[i];
    }
}
