/*
 * Recreates a ConfirmUnsubscribe action from a Parcel by reading back its single ChannelBo, and
 * allocates arrays of that action type.
 */
package com.evrilin.ui.profile.channels.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelBo;

public final class ConfirmUnsubscribeActionCreator implements Parcelable.Creator<ChannelAction.ConfirmUnsubscribe> {

    public ConfirmUnsubscribeActionCreator() {
    }

    @Override
    public final ChannelAction.ConfirmUnsubscribe createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The action class's loader resolves the stored parcelable. If the stored object is not a
        // ChannelBo, the cast throws ClassCastException.
        return new ChannelAction.ConfirmUnsubscribe((ChannelBo) parcel.readParcelable(ChannelAction.ConfirmUnsubscribe.class.getClassLoader()));
    }

    @Override
    public final ChannelAction.ConfirmUnsubscribe[] newArray(int i) {
        return new ChannelAction.ConfirmUnsubscribe[i];
    }
}
