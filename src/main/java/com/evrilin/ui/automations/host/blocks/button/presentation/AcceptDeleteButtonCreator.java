/*
 * Recreates the shared ButtonSettingsAction.AcceptDeleteButton instance from a parcel and
 * allocates typed arrays of it for Android's Parcelable machinery.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class AcceptDeleteButtonCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Consumes one int so the parcel position advances; its value is ignored.
        parcel.readInt();
        return ButtonSettingsAction.AcceptDeleteButton.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ButtonSettingsAction.AcceptDeleteButton[i];
    }
}
