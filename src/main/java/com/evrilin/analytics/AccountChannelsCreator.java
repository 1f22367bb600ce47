/*
 * Parcelable creator that always yields the shared ScreenName.AccountChannels INSTANCE and builds
 * arrays of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountChannelsCreator implements Parcelable.Creator<ScreenName.AccountChannels> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.AccountChannels createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads and discards one int so the parcel advances; a null parcel already threw at
        // getClass.
        parcel.readInt();
        return ScreenName.AccountChannels.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.AccountChannels[] newArray(int i) {
        return new ScreenName.AccountChannels[i];
    }
}
