/*
 * Restores the ShowDiscardDialog action by consuming one int and ignoring it. It then returns the
 * shared INSTANCE rather than a new object.
 */
package com.evrilin.ui.automations.host.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShowDiscardDialogCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return AutomationHostAction.ShowDiscardDialog.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new AutomationHostAction.ShowDiscardDialog[size];
    }
}
