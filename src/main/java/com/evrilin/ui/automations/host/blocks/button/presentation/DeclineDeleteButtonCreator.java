/*
 * Rebuilds ButtonSettingsAction.DeclineDeleteButton from a parcel, always yielding the single
 * shared INSTANCE, and creates arrays of that type on request.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeclineDeleteButtonCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // getClass throws NullPointerException for a null parcel, so bad input fails before any
        // read.
        parcel.getClass();
        parcel.readInt();
        return ButtonSettingsAction.DeclineDeleteButton.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ButtonSettingsAction.DeclineDeleteButton[i];
    }
}
