/*
 * Parcel creator for EditMessageActions.DeclineContinueEditing: every unparcel returns the same
 * INSTANCE, and newArray gives a null-filled array of the requested length.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeclineContinueEditingCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is consumed but unused; the returned object does not depend on it.
        parcel.readInt();
        return EditMessageActions.DeclineContinueEditing.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditMessageActions.DeclineContinueEditing[i];
    }
}
