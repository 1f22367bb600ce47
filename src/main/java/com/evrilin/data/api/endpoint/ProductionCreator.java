/*
 * Restores ApiEndpoint.Production as its shared INSTANCE from a Parcel, after reading one int that
 * is discarded. newArray allocates typed ApiEndpoint.Production arrays for parcel readers.
 */
package com.evrilin.data.api.endpoint;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ApiEndpoint.Production.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ApiEndpoint.Production[i];
    }
}
