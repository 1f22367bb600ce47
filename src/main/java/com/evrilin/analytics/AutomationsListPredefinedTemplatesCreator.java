/*
 * Parcelable creator that always yields the shared ScreenName.AutomationsListPredefinedTemplates
 * INSTANCE and builds arrays of that type, so every unparcelled copy is the same object.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutomationsListPredefinedTemplatesCreator implements Parcelable.Creator<ScreenName.AutomationsListPredefinedTemplates> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationsListPredefinedTemplates createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads and discards one int so the parcel advances; a null parcel already threw at
        // getClass.
        parcel.readInt();
        return ScreenName.AutomationsListPredefinedTemplates.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationsListPredefinedTemplates[] newArray(int i) {
        return new ScreenName.AutomationsListPredefinedTemplates[i];
    }
}
