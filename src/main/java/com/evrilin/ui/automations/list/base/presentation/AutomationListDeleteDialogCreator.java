/*
 * Rebuilds an AutomationListAction.ShowDeleteConfirmDialog from one string read from the parcel,
 * returning a new instance per call, and allocates typed arrays.
 */
package com.evrilin.ui.automations.list.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutomationListDeleteDialogCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // readString may return null, which is passed to the constructor unchanged.
        return new AutomationListAction.ShowDeleteConfirmDialog(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new AutomationListAction.ShowDeleteConfirmDialog[i];
    }
}
