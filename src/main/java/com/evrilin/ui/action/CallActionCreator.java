/*
 * Restores a GlobalAction.Call from a parcel, where one string holds the phone value.
 */
package com.evrilin.ui.action;

import android.os.Parcel;
import android.os.Parcelable;

public final class CallActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // A null string read here is passed on unchanged.
        return new GlobalAction.Call(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new GlobalAction.Call[i];
    }
}
