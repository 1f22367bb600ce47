/*
 * Parcelable creator that always yields the shared ScreenName.SelectUserTag INSTANCE and builds
 * arrays of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class SelectUserTagCreator implements Parcelable.Creator<ScreenName.SelectUserTag> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.SelectUserTag createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads and discards one int so the parcel advances; a null parcel already threw at
        // getClass.
        parcel.readInt();
        return ScreenName.SelectUserTag.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.SelectUserTag[] newArray(int i) {
        return new ScreenName.SelectUserTag[i];
    }
}
