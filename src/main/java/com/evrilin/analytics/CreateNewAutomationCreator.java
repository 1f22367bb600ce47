/*
 * Restores ScreenName.CreateNewAutomation from a parcel. It throws on a null parcel, reads and
 * discards one int so the stream stays aligned, then hands back the shared INSTANCE.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class CreateNewAutomationCreator implements Parcelable.Creator<ScreenName.CreateNewAutomation> {
    public final ScreenName.CreateNewAutomation createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ScreenName.CreateNewAutomation.INSTANCE;
    }

    public final ScreenName.CreateNewAutomation[] newArray(int i) {
        return new ScreenName.CreateNewAutomation[i];
    }
}
