/*
 * Unparcels ScreenName.Deeplink. A null parcel throws at getClass(), one int is consumed and
 * ignored, and every call returns the same INSTANCE.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeeplinkCreator implements Parcelable.Creator<ScreenName.Deeplink> {
    public final ScreenName.Deeplink createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ScreenName.Deeplink.INSTANCE;
    }

    public final ScreenName.Deeplink[] newArray(int i) {
        return new ScreenName.Deeplink[i];
    }
}
