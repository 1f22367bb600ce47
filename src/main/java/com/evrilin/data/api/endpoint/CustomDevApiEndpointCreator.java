/*
 * Rebuilds ApiEndpoint.CustomDevApiEndpoint objects from a Parcel, and allocates typed arrays of
 * that class for Android's Parcelable machinery.
 */
package com.evrilin.data.api.endpoint;

import android.os.Parcel;
import android.os.Parcelable;

public final class CustomDevApiEndpointCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Exactly one string is read, and it becomes the endpoint's constructor argument.
        return new ApiEndpoint.CustomDevApiEndpoint(parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ApiEndpoint.CustomDevApiEndpoint[i];
    }
}
