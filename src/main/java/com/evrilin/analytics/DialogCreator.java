/*
 * Unparcels ScreenName.Dialog. It rejects a null parcel, reads past one int, and returns the
 * single shared INSTANCE rather than a new object.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class DialogCreator implements Parcelable.Creator<ScreenName.Dialog> {
    public final ScreenName.Dialog createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ScreenName.Dialog.INSTANCE;
    }

    public final ScreenName.Dialog[] newArray(int i) {
        return new ScreenName.Dialog[i];
    }
}
