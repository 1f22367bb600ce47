/*
 * Rebuilds MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept from a parcel for
 * Android's Parcelable mechanism. The type has one shared INSTANCE, so no state is restored.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordAudioPermissionDeniedAcceptCreator implements Parcelable.Creator<MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept> {
    @Override
    public MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept createFromParcel(Parcel source) {
        Parcel parcel = source; MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept recordAudioPermissionPermanentlyDeniedDialogAccept = null;
        // The int is read only to advance the parcel position past it, and its value is ignored.
        // Every call returns the same INSTANCE, so identity checks against INSTANCE still hold
        // after unparceling.
        parcel.readInt();recordAudioPermissionPermanentlyDeniedDialogAccept = MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept.INSTANCE;return recordAudioPermissionPermanentlyDeniedDialogAccept;
    }

    @Override
    public MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept[] newArray(int size) {
        return new MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept[size];
    }
}
