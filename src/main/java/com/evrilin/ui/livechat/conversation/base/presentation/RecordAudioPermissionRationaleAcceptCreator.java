/*
 * Rebuilds MessageListAction.RecordAudioPermissionRationaleDialogAccept from a parcel. No fields
 * are restored, because the shared INSTANCE is returned.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordAudioPermissionRationaleAcceptCreator implements Parcelable.Creator<MessageListAction.RecordAudioPermissionRationaleDialogAccept> {
    @Override
    public MessageListAction.RecordAudioPermissionRationaleDialogAccept createFromParcel(Parcel source) {
        Parcel parcel = source; MessageListAction.RecordAudioPermissionRationaleDialogAccept recordAudioPermissionRationaleDialogAccept = null;
        // One int is consumed and discarded to keep the parcel position aligned. The same INSTANCE
        // comes back on every call, so a restored action compares equal by reference to the
        // original.
        parcel.readInt();recordAudioPermissionRationaleDialogAccept = MessageListAction.RecordAudioPermissionRationaleDialogAccept.INSTANCE;return recordAudioPermissionRationaleDialogAccept;
    }

    @Override
    public MessageListAction.RecordAudioPermissionRationaleDialogAccept[] newArray(int size) {
        return new MessageListAction.RecordAudioPermissionRationaleDialogAccept[size];
    }
}
