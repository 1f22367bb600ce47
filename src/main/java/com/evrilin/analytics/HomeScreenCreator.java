/*
 * Restores ScreenName.HomeScreen. It throws on a null parcel, skips one int, and returns the same
 * INSTANCE on every call.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class HomeScreenCreator implements Parcelable.Creator<ScreenName.HomeScreen> {
    public final ScreenName.HomeScreen createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ScreenName.HomeScreen.INSTANCE;
    }

    public final ScreenName.HomeScreen[] newArray(int i) {
        return new ScreenName.HomeScreen[i];
    }
}
