/*
 * Parcelable creator that always yields the shared ScreenName.AuthorizationV2 INSTANCE and builds
 * arrays of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthorizationV2Creator implements Parcelable.Creator<ScreenName.AuthorizationV2> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.AuthorizationV2 createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads and discards one int so the parcel advances; the value never changes what is
        // returned.
        parcel.readInt();
        return ScreenName.AuthorizationV2.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.AuthorizationV2[] newArray(int i) {
        return new ScreenName.AuthorizationV2[i];
    }
}
