/*
 * Parcelable creator that always yields the shared ScreenName.AutomationHost INSTANCE and builds
 * arrays of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutomationHostCreator implements Parcelable.Creator<ScreenName.AutomationHost> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationHost createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads and discards one int so the parcel advances; a null parcel already threw at
        // getClass.
        parcel.readInt();
        return ScreenName.AutomationHost.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationHost[] newArray(int i) {
        return new ScreenName.AutomationHost[i];
    }
}
