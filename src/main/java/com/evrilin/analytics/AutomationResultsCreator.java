/*
 * Parcelable creator that always yields the shared ScreenName.AutomationResults INSTANCE and
 * builds arrays of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutomationResultsCreator implements Parcelable.Creator<ScreenName.AutomationResults> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationResults createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads and discards one int so the parcel advances; a null parcel already threw at
        // getClass.
        parcel.readInt();
        return ScreenName.AutomationResults.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationResults[] newArray(int i) {
        return new ScreenName.AutomationResults[i];
    }
}
