/*
 * Parcelable creator that always yields the shared ScreenName.AutomationTextNode INSTANCE and
 * builds arrays of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutomationTextNodeCreator implements Parcelable.Creator<ScreenName.AutomationTextNode> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationTextNode createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads and discards one int so the parcel advances; the value never changes what is
        // returned.
        parcel.readInt();
        return ScreenName.AutomationTextNode.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationTextNode[] newArray(int i) {
        return new ScreenName.AutomationTextNode[i];
    }
}
