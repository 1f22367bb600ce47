/*
 * Rebuilds ScreenName.QuickActions from a parcel. It throws on null, reads one int only to advance
 * past it, and returns the singleton INSTANCE.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class QuickActionsCreator implements Parcelable.Creator<ScreenName.QuickActions> {
    public final ScreenName.QuickActions createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ScreenName.QuickActions.INSTANCE;
    }

    public final ScreenName.QuickActions[] newArray(int i) {
        return new ScreenName.QuickActions[i];
    }
}
