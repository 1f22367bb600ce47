/*
 * Rebuilds AutomationListItemType.Flow from two strings read in order; the first read becomes the
 * first constructor argument, the second the second.
 */
package com.evrilin.ui.automations.list.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlowItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new AutomationListItemType.Flow(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new AutomationListItemType.Flow[i];
    }
}
