/*
 * Rebuilds AutomationHostParams.Trigger by reading a TriggerBo first and then the same fields as
 * the quick campaign parameters.
 */
package com.evrilin.ui.automations.host.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.analytics.ScreenName;
import com.evrilin.common.navigation.NavIcon;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.common.domain.EditMode;
import com.evrilin.ui.automations.common.domain.TriggerBo;

public final class TriggerParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Arguments are evaluated left to right, so the reads happen in this order. The optional
        // int uses a flag: 0 yields null and skips the value, while any other flag reads the next
        // int, so the ints 1, 3 give 3. The boolean is true for any nonzero int, and both
        // parcelables use this class's loader.
        return new AutomationHostParams.Trigger((TriggerBo) parcel.readParcelable(AutomationHostParams.Trigger.class.getClassLoader()), parcel.readString(), parcel.readString(), (Page.Id) Page.Id.CREATOR.createFromParcel(parcel), (EditMode) EditMode.CREATOR.createFromParcel(parcel), parcel.readString(), (ScreenName) parcel.readParcelable(AutomationHostParams.Trigger.class.getClassLoader()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0, NavIcon.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new AutomationHostParams.Trigger[size];
    }
}
