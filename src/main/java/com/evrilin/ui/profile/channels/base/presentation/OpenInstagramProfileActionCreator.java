/*
 * Rebuilds a profile-opening action from a Parcel out of one string, and allocates arrays of it.
 */
package com.evrilin.ui.profile.channels.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class OpenInstagramProfileActionCreator implements Parcelable.Creator<ChannelAction.OpenInstagramProfile> {

    public OpenInstagramProfileActionCreator() {
    }

    @Override
    public final ChannelAction.OpenInstagramProfile createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Parcel.readString can return null, and that null is passed straight to the action's
        // constructor.
        return new ChannelAction.OpenInstagramProfile(parcel.readString());
    }

    @Override
    public final ChannelAction.OpenInstagramProfile[] newArray(int i) {
        // Returns i null slots. A negative size throws NegativeArraySizeException.
        return new ChannelAction.OpenInstagramProfile[i];
    }
}
