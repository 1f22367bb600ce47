/*
 * Reads a DeclineUnsubscribe action back from a Parcel, wrapping the one ChannelBo it holds, and
 * makes arrays of that action.
 */
package com.evrilin.ui.profile.channels.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelBo;

public final class DeclineUnsubscribeActionCreator implements Parcelable.Creator<ChannelAction.DeclineUnsubscribe> {

    public DeclineUnsubscribeActionCreator() {
    }

    @Override
    public final ChannelAction.DeclineUnsubscribe createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The parcelable is resolved with the action class's loader and then cast. A non-ChannelBo
        // value throws ClassCastException.
        return new ChannelAction.DeclineUnsubscribe((ChannelBo) parcel.readParcelable(ChannelAction.DeclineUnsubscribe.class.getClassLoader()));
    }

    @Override
    public final ChannelAction.DeclineUnsubscribe[] newArray(int i) {
        // Returns i null elements. A negative i throws NegativeArraySizeException.
        return new ChannelAction.DeclineUnsubscribe[i];
    }
}
