/*
 * Rebuilds AutomationHostParams.QuickCampaign by reading a long, two strings, a page id, an edit
 * mode, a string, a screen name, an optional int, a boolean and a nav icon, in that order.
 */
package com.evrilin.ui.automations.host.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.analytics.ScreenName;
import com.evrilin.common.navigation.NavIcon;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.common.domain.EditMode;

public final class QuickCampaignParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Java evaluates arguments left to right, which fixes the read order. The optional int is
        // preceded by a flag: 0 gives null with no further read, and otherwise the next int is the
        // value, so the ints 1, 7 give 7. The boolean is true for any nonzero int.
        return new AutomationHostParams.QuickCampaign(parcel.readLong(), parcel.readString(), parcel.readString(), (Page.Id) Page.Id.CREATOR.createFromParcel(parcel), (EditMode) EditMode.CREATOR.createFromParcel(parcel), parcel.readString(), (ScreenName) parcel.readParcelable(AutomationHostParams.QuickCampaign.class.getClassLoader()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0, NavIcon.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new AutomationHostParams.QuickCampaign[size];
    }
}
