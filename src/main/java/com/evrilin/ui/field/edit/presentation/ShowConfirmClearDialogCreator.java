/*
 * Restores the EditFieldAction.ShowConfirmClearDialog singleton from a Parcel and allocates typed
 * arrays for it.
 */
package com.evrilin.ui.field.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShowConfirmClearDialogCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is consumed to advance the parcel and then ignored, since the singleton has no
        // state.
        parcel.readInt();
        return EditFieldAction.ShowConfirmClearDialog.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditFieldAction.ShowConfirmClearDialog[size];
    }
}
