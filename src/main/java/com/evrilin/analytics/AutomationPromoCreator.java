/*
 * Parcelable creator that always yields the shared ScreenName.AutomationPromo INSTANCE and builds
 * arrays of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutomationPromoCreator implements Parcelable.Creator<ScreenName.AutomationPromo> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationPromo createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads and discards one int so the parcel advances; the value never changes what is
        // returned.
        parcel.readInt();
        return ScreenName.AutomationPromo.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationPromo[] newArray(int i) {
        return new ScreenName.AutomationPromo[i];
    }
}
