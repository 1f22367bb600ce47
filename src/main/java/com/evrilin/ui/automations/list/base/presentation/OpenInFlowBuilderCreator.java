/*
 * Recreates AutomationListAction.OpenInFlowBuilder from a single parcel string and allocates typed
 * arrays; each call yields a new instance.
 */
package com.evrilin.ui.automations.list.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class OpenInFlowBuilderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new AutomationListAction.OpenInFlowBuilder(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new AutomationListAction.OpenInFlowBuilder[i];
    }
}
