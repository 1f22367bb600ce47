/*
 * Builds a new AutomationListAction.DuplicateFlow from one string read from the parcel and
 * allocates arrays of that type.
 */
package com.evrilin.ui.automations.list.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class DuplicateFlowCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new AutomationListAction.DuplicateFlow(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new AutomationListAction.DuplicateFlow[i];
    }
}
