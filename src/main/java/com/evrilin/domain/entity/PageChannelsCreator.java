/*
 * Restores Page.Channels by running six nested channel creators back to back on one parcel, in the
 * order Facebook, Sms, Email, WhatsApp, Instagram, TikTok.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageChannelsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Unlike PageAbilitiesCreator, no presence markers are read here, so no slot is skipped.
        return new Page.Channels(Page.Channel.Facebook.CREATOR.createFromParcel(parcel), Page.Channel.Sms.CREATOR.createFromParcel(parcel), Page.Channel.Email.CREATOR.createFromParcel(parcel), Page.Channel.WhatsApp.CREATOR.createFromParcel(parcel), Page.Channel.Instagram.CREATOR.createFromParcel(parcel), Page.Channel.TikTok.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.Channels[i];
    }
}
