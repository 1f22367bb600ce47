/*
 * Parcel creator that always returns the EditMessageActions.AcceptContinueEditing singleton and
 * builds arrays typed to that class.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class AcceptContinueEditingCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads and drops one int, so the parcel cursor moves past it even though the object
        // carries no state.
        parcel.readInt();
        return EditMessageActions.AcceptContinueEditing.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditMessageActions.AcceptContinueEditing[i];
    }
}
