/*
 * Reads and drops one int before returning, keeping the parcel position in step with what follows;
 * the value has no effect on the result.
 */
package com.evrilin.ui.automations.syvotro.web;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator that always returns the shared SyvoTroWebCampaignBo.InstagramCgt.INSTANCE.
 */
public final class SyvoTroInstagramCgtCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return SyvoTroWebCampaignBo.InstagramCgt.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new SyvoTroWebCampaignBo.InstagramCgt[i];
    }

}
