/*
 * Rebuilds a profile-opening action from one string read out of a Parcel, and provides typed
 * arrays.
 */
package com.evrilin.ui.profile.channels.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class OpenTikTokProfileActionCreator implements Parcelable.Creator<ChannelAction.OpenTikTokProfile> {

    public OpenTikTokProfileActionCreator() {
    }

    @Override
    public final ChannelAction.OpenTikTokProfile createFromParcel(Parcel parcel) {
        parcel.getClass();
        // A null string from the parcel is not rejected here. It goes unchanged into the action.
        return new ChannelAction.OpenTikTokProfile(parcel.readString());
    }

    @Override
    public final ChannelAction.OpenTikTokProfile[] newArray(int i) {
        return new ChannelAction.OpenTikTokProfile[i];
    }
}
