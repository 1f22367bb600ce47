/*
 * Restores a GlobalAction.Mail from a parcel, with the address read from one string.
 */
package com.evrilin.ui.action;

import android.os.Parcel;
import android.os.Parcelable;

public final class MailActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // A null string is passed through as the address.
        return new GlobalAction.Mail(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new GlobalAction.Mail[i];
    }
}
