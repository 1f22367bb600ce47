package com.evrilin.ui.automations.syvotro.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator that always yields the shared
 * SyvoTroResultAction.SuccessAndGoToAutomations.INSTANCE, never a new object.
 */
public final class SyvoTroSuccessAndGoToAutomationsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Consumes the one int in the parcel and discards it.
        parcel.readInt();
        return SyvoTroResultAction.SuccessAndGoToAutomations.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new SyvoTroResultAction.SuccessAndGoToAutomations[i];
    }

}
