/*
 * Restores the DiscardChangesAction.Accept singleton from a parcel and supplies typed arrays of
 * it.
 */
package com.evrilin.ui.action;

import android.os.Parcel;
import android.os.Parcelable;

public final class AcceptActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // One int is read and discarded so the read position moves past it; no field is restored.
        parcel.readInt();
        return DiscardChangesAction.Accept.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new DiscardChangesAction.Accept[i];
    }
}
