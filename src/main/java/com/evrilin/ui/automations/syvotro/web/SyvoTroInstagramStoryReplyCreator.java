/*
 * Reads one int purely to advance the parcel; because the result is shared, identity checks
 * against InstagramStoryReply.INSTANCE stay valid after unparcelling.
 */
package com.evrilin.ui.automations.syvotro.web;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator that always returns the shared
 * SyvoTroWebCampaignBo.InstagramStoryReply.INSTANCE.
 */
public final class SyvoTroInstagramStoryReplyCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return SyvoTroWebCampaignBo.InstagramStoryReply.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new SyvoTroWebCampaignBo.InstagramStoryReply[i];
    }

}
