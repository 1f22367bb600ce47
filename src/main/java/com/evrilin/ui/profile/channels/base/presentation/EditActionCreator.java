/*
 * Unpacks an Edit action from a Parcel around its single ChannelBo, and allocates typed arrays for
 * it.
 */
package com.evrilin.ui.profile.channels.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelBo;

public final class EditActionCreator implements Parcelable.Creator<ChannelAction.Edit> {

    public EditActionCreator() {
    }

    @Override
    public final ChannelAction.Edit createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The ChannelBo cast fails with ClassCastException if the parcel holds another parcelable
        // type at this position.
        return new ChannelAction.Edit((ChannelBo) parcel.readParcelable(ChannelAction.Edit.class.getClassLoader()));
    }

    @Override
    public final ChannelAction.Edit[] newArray(int i) {
        return new ChannelAction.Edit[i];
    }
}
