/*
 * Restores the GlobalAction.VibrateTick singleton from a parcel and supplies typed arrays of it.
 */
package com.evrilin.ui.action;

import android.os.Parcel;
import android.os.Parcelable;

public final class VibrateTickActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // One int is consumed and discarded; no state is restored.
        parcel.readInt();
        return GlobalAction.VibrateTick.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new GlobalAction.VibrateTick[i];
    }
}
