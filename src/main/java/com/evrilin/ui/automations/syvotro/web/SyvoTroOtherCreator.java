/*
 * Rebuilds SyvoTroWebCampaignBo.Other by reading one string from the parcel and passing it to a
 * new instance.
 */
package com.evrilin.ui.automations.syvotro.web;

import android.os.Parcel;
import android.os.Parcelable;

public final class SyvoTroOtherCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SyvoTroWebCampaignBo.Other(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new SyvoTroWebCampaignBo.Other[i];
    }

}
