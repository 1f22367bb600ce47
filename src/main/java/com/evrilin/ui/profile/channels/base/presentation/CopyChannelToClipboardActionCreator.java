/*
 * Restores a CopyChannelToClipboard action from a Parcel by reading the ChannelBo it wraps, and
 * creates empty arrays of the action type.
 */
package com.evrilin.ui.profile.channels.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelBo;

public final class CopyChannelToClipboardActionCreator implements Parcelable.Creator<ChannelAction.CopyChannelToClipboard> {

    public CopyChannelToClipboardActionCreator() {
    }

    @Override
    public final ChannelAction.CopyChannelToClipboard createFromParcel(Parcel parcel) {
        // A null parcel throws NullPointerException here, before anything is read.
        parcel.getClass();
        // The read uses the action class's own loader. A stored parcelable of another type fails
        // the ChannelBo cast.
        return new ChannelAction.CopyChannelToClipboard((ChannelBo) parcel.readParcelable(ChannelAction.CopyChannelToClipboard.class.getClassLoader()));
    }

    @Override
    public final ChannelAction.CopyChannelToClipboard[] newArray(int i) {
        return new ChannelAction.CopyChannelToClipboard[i];
    }
}
