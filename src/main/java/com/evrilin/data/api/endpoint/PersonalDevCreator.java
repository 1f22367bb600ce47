/*
 * Restores the singleton endpoint named in createFromParcel, reading and ignoring one int so the
 * Parcel's position advances. newArray returns typed arrays of that endpoint class.
 */
package com.evrilin.data.api.endpoint;

import android.os.Parcel;
import android.os.Parcelable;

public final class PersonalDevCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ApiEndpoint.DevAlShogenov.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ApiEndpoint.DevAlShogenov[i];
    }
}
