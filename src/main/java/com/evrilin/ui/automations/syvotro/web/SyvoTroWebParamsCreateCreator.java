/*
 * Rebuilds SyvoTroWebParams.Create from a Page.Id followed by a campaign. The campaign is read
 * with readParcelable, which uses the class loader of Create to restore its concrete
 * SyvoTroWebCampaignBo subtype.
 */
package com.evrilin.ui.automations.syvotro.web;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;

public final class SyvoTroWebParamsCreateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SyvoTroWebParams.Create(Page.Id.CREATOR.createFromParcel(parcel), (SyvoTroWebCampaignBo) parcel.readParcelable(SyvoTroWebParams.Create.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new SyvoTroWebParams.Create[i];
    }

}
