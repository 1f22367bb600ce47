/*
 * Restores the ConnectChannelAction.IAlreadyHaveAnAccount singleton, reading past its one stored
 * int and returning the shared INSTANCE.
 */
package com.evrilin.ui.signin.connect.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class IAlreadyHaveAnAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ConnectChannelAction.IAlreadyHaveAnAccount.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectChannelAction.IAlreadyHaveAnAccount[i];
    }
}
