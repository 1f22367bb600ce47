/*
 * Recreates AutomationListAction.DeleteFlow by reading a nested AutomationListItemType.Flow
 * through its CREATOR and wrapping it in a new action.
 */
package com.evrilin.ui.automations.list.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeleteFlowCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The Flow payload is read from the start of the parcel, so nothing may precede it.
        return new AutomationListAction.DeleteFlow(AutomationListItemType.Flow.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new AutomationListAction.DeleteFlow[i];
    }
}
