/*
 * Parcelable creator that always yields the shared ScreenName.SubscriberProfile INSTANCE and
 * builds arrays of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class SubscriberProfileCreator implements Parcelable.Creator<ScreenName.SubscriberProfile> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.SubscriberProfile createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads and discards one int so the parcel advances; the value never changes what is
        // returned.
        parcel.readInt();
        return ScreenName.SubscriberProfile.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.SubscriberProfile[] newArray(int i) {
        return new ScreenName.SubscriberProfile[i];
    }
}
