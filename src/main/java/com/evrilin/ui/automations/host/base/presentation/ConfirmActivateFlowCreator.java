/*
 * Restores the ConfirmActivateFlow action by consuming one int and ignoring it. It then returns
 * the shared INSTANCE, so callers always get the same singleton object.
 */
package com.evrilin.ui.automations.host.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfirmActivateFlowCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return AutomationHostAction.ActivateFlowDialogAction.ConfirmActivateFlow.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new AutomationHostAction.ActivateFlowDialogAction.ConfirmActivateFlow[size];
    }
}
