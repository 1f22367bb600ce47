/*
 * Restores a GlobalAction.CopyToClipboard from a parcel, taking its value from one string.
 */
package com.evrilin.ui.action;

import android.os.Parcel;
import android.os.Parcelable;

public final class CopyToClipboardActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // getClass throws NullPointerException for a null parcel before anything is read.
        parcel.getClass();
        return new GlobalAction.CopyToClipboard(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new GlobalAction.CopyToClipboard[i];
    }
}
