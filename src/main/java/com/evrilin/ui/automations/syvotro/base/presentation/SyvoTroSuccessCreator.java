package com.evrilin.ui.automations.syvotro.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds SyvoTroResultAction.Success from a parcel, always as the shared INSTANCE, so
 * reference equality holds after unparcelling.
 */
public final class SyvoTroSuccessCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int is read only to move past it; its value is ignored.
        parcel.readInt();
        return SyvoTroResultAction.Success.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new SyvoTroResultAction.Success[i];
    }

}
