/*
 * Restores an Unsubscribe action from a Parcel by reading its one ChannelBo, and allocates arrays
 * of the action type.
 */
package com.evrilin.ui.profile.channels.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelBo;

public final class UnsubscribeActionCreator implements Parcelable.Creator<ChannelAction.Unsubscribe> {

    public UnsubscribeActionCreator() {
    }

    @Override
    public final ChannelAction.Unsubscribe createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Resolved with the action class's loader. Any stored type other than ChannelBo throws
        // ClassCastException at the cast.
        return new ChannelAction.Unsubscribe((ChannelBo) parcel.readParcelable(ChannelAction.Unsubscribe.class.getClassLoader()));
    }

    @Override
    public final ChannelAction.Unsubscribe[] newArray(int i) {
        // Returns i null entries. A negative i throws NegativeArraySizeException.
        return new ChannelAction.Unsubscribe[i];
    }
}
