/*
 * Builds AutomationListAction.RenameFlow from two strings read in order, the first string going to
 * the first constructor argument, and allocates arrays of that type.
 */
package com.evrilin.ui.automations.list.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class RenameFlowCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new AutomationListAction.RenameFlow(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new AutomationListAction.RenameFlow[i];
    }
}
