/*
 * Recreates EditScheduledMessageParams.Create from a parcel, reading four values in a fixed order.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

public final class CreateParamsCreator implements Parcelable.Creator<EditScheduledMessageParams.Create> {
    @Override
    public EditScheduledMessageParams.Create createFromParcel(Parcel source) {
        Parcel parcel = source; EditScheduledMessageParams.Create create = null;
        // Java's left-to-right argument evaluation fixes the read order. The two ids are read
        // inline through their CREATORs, while ChannelId goes through readParcelable with this
        // class's loader, and the trailing string may be null.
        create = new EditScheduledMessageParams.Create(Page.Id.CREATOR.createFromParcel(parcel), User.Id.CREATOR.createFromParcel(parcel), (ChannelId) parcel.readParcelable(EditScheduledMessageParams.Create.class.getClassLoader()), parcel.readString());return create;
    }

    @Override
    public EditScheduledMessageParams.Create[] newArray(int size) {
        return new EditScheduledMessageParams.Create[size];
    }
}
