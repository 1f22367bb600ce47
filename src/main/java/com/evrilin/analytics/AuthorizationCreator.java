/*
 * Parcelable creator that always yields the shared ScreenName.Authorization INSTANCE and builds
 * arrays of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthorizationCreator implements Parcelable.Creator<ScreenName.Authorization> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.Authorization createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read only to move the parcel forward; its value never affects the result.
        parcel.readInt();
        return ScreenName.Authorization.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.Authorization[] newArray(int i) {
        return new ScreenName.Authorization[i];
    }
}
