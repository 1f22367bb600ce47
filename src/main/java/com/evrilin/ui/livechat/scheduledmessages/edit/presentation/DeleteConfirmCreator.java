/*
 * Recreates EditScheduledMessageAction.DeleteConfirm from a parcel by reading a single long.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeleteConfirmCreator implements Parcelable.Creator<EditScheduledMessageAction.DeleteConfirm> {
    @Override
    public EditScheduledMessageAction.DeleteConfirm createFromParcel(Parcel source) {
        Parcel parcel = source; EditScheduledMessageAction.DeleteConfirm deleteConfirm = null;
        // readLong consumes eight bytes. If the data at this position was not written as a long,
        // the value is garbage rather than an exception.
        deleteConfirm = new EditScheduledMessageAction.DeleteConfirm(parcel.readLong());return deleteConfirm;
    }

    @Override
    public EditScheduledMessageAction.DeleteConfirm[] newArray(int size) {
        return new EditScheduledMessageAction.DeleteConfirm[size];
    }
}
