/*
 * Unparcels ScreenName.SelectPage. A null parcel fails at getClass(), one int is read and
 * discarded, and the shared INSTANCE is returned.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class SelectPageCreator implements Parcelable.Creator<ScreenName.SelectPage> {
    public final ScreenName.SelectPage createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ScreenName.SelectPage.INSTANCE;
    }

    public final ScreenName.SelectPage[] newArray(int i) {
        return new ScreenName.SelectPage[i];
    }
}
