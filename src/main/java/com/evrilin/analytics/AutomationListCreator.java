/*
 * Parcelable creator that always yields the shared ScreenName.AutomationList INSTANCE and builds
 * arrays of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutomationListCreator implements Parcelable.Creator<ScreenName.AutomationList> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationList createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read only to move the parcel forward; its value never affects the result.
        parcel.readInt();
        return ScreenName.AutomationList.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationList[] newArray(int i) {
        return new ScreenName.AutomationList[i];
    }
}
