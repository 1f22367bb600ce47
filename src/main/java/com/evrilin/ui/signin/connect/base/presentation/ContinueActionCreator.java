/*
 * Restores the ConnectChannelAction.Continue singleton; the stored int is read and discarded,
 * keeping the parcel position aligned.
 */
package com.evrilin.ui.signin.connect.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContinueActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ConnectChannelAction.Continue.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectChannelAction.Continue[i];
    }
}
