/*
 * Unparcels ScreenName.LetsTalk. getClass() rejects a null parcel, a single int is consumed and
 * dropped, and the shared INSTANCE is returned.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class LetsTalkCreator implements Parcelable.Creator<ScreenName.LetsTalk> {
    public final ScreenName.LetsTalk createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ScreenName.LetsTalk.INSTANCE;
    }

    public final ScreenName.LetsTalk[] newArray(int i) {
        return new ScreenName.LetsTalk[i];
    }
}
