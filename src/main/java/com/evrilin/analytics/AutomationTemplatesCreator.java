/*
 * Parcelable creator that always yields the shared ScreenName.AutomationTemplates INSTANCE and
 * builds arrays of that type.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutomationTemplatesCreator implements Parcelable.Creator<ScreenName.AutomationTemplates> {
    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationTemplates createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read only to move the parcel forward; its value never affects the result.
        parcel.readInt();
        return ScreenName.AutomationTemplates.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final ScreenName.AutomationTemplates[] newArray(int i) {
        return new ScreenName.AutomationTemplates[i];
    }
}
