/*
 * Restores the GlobalAction.HideIme singleton from a parcel and supplies typed arrays of it.
 */
package com.evrilin.ui.action;

import android.os.Parcel;
import android.os.Parcelable;

public final class HideImeActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // One int is read and thrown away so the position stays in step.
        parcel.readInt();
        return GlobalAction.HideIme.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new GlobalAction.HideIme[i];
    }
}
