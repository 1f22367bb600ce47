/*
 * Parcelable creator that always yields the shared ScreenName.ConnectChannel INSTANCE and builds
 * arrays of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectChannelCreator implements Parcelable.Creator<ScreenName.ConnectChannel> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.ConnectChannel createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read only to move the parcel forward; its value never affects the result.
        parcel.readInt();
        return ScreenName.ConnectChannel.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.ConnectChannel[] newArray(int i) {
        return new ScreenName.ConnectChannel[i];
    }
}
