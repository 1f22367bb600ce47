/*
 * Recreates a MessageListAction.OpenFile from a parcel by reading one string and passing it to its
 * constructor.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class OpenFileActionCreator implements Parcelable.Creator<MessageListAction.OpenFile> {
    @Override
    public MessageListAction.OpenFile createFromParcel(Parcel source) {
        Parcel parcel = source; MessageListAction.OpenFile openFile = null;
        // The string is the only value read, so the parcel must hold exactly one string at this
        // position.
        openFile = new MessageListAction.OpenFile(parcel.readString());return openFile;
    }

    @Override
    public MessageListAction.OpenFile[] newArray(int size) {
        return new MessageListAction.OpenFile[size];
    }
}
