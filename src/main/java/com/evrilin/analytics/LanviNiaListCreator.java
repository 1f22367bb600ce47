/*
 * Parcelable creator that always yields the shared ScreenName.LanviNiaList INSTANCE and builds
 * arrays of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class LanviNiaListCreator implements Parcelable.Creator<ScreenName.LanviNiaList> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.LanviNiaList createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads and discards one int so the parcel advances; the value never changes what is
        // returned.
        parcel.readInt();
        return ScreenName.LanviNiaList.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.LanviNiaList[] newArray(int i) {
        return new ScreenName.LanviNiaList[i];
    }
}
