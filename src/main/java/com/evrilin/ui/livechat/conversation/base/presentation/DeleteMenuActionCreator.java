/*
 * Recreates a SendMessageMenuAction.Delete from a parcel by passing one string to its constructor.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeleteMenuActionCreator implements Parcelable.Creator<SendMessageMenuAction.Delete> {
    @Override
    public SendMessageMenuAction.Delete createFromParcel(Parcel source) {
        Parcel parcel = source; SendMessageMenuAction.Delete delete = null;
        // readString returns null when a null was written, and that null goes straight into the
        // constructor.
        delete = new SendMessageMenuAction.Delete(parcel.readString());return delete;
    }

    @Override
    public SendMessageMenuAction.Delete[] newArray(int size) {
        return new SendMessageMenuAction.Delete[size];
    }
}
