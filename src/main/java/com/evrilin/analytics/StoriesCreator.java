/*
 * Parcelable creator that always yields the shared ScreenName.Stories INSTANCE and builds arrays
 * of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class StoriesCreator implements Parcelable.Creator<ScreenName.Stories> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.Stories createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read only to move the parcel forward; its value is ignored.
        parcel.readInt();
        return ScreenName.Stories.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.Stories[] newArray(int i) {
        return new ScreenName.Stories[i];
    }
}
