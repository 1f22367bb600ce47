/*
 * Recreates EditScheduledMessageParams.Edit from a parcel, reading ids, a channel and a scheduled
 * message in sequence.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo;

public final class EditParamsCreator implements Parcelable.Creator<EditScheduledMessageParams.Edit> {
    @Override
    public EditScheduledMessageParams.Edit createFromParcel(Parcel source) {
        Parcel parcel = source; EditScheduledMessageParams.Edit edit = null;
        // Arguments are evaluated left to right, which sets the read order: Page.Id and User.Id
        // are read inline via their CREATORs, then ChannelId through readParcelable with this
        // class's loader, and finally ScheduledMessageBo inline. The order differs from Create
        // only in the last value.
        edit = new EditScheduledMessageParams.Edit(Page.Id.CREATOR.createFromParcel(parcel), User.Id.CREATOR.createFromParcel(parcel), (ChannelId) parcel.readParcelable(EditScheduledMessageParams.Edit.class.getClassLoader()), ScheduledMessageBo.CREATOR.createFromParcel(parcel));return edit;
    }

    @Override
    public EditScheduledMessageParams.Edit[] newArray(int size) {
        return new EditScheduledMessageParams.Edit[size];
    }
}
