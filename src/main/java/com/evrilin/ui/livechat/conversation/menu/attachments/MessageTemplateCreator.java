/*
 * Recreates a RecentVs.MessageTemplate from a parcel by reading two strings.
 */
package com.evrilin.ui.livechat.conversation.menu.attachments;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageTemplateCreator implements Parcelable.Creator<RecentVs.MessageTemplate> {
    @Override
    public RecentVs.MessageTemplate createFromParcel(Parcel source) {
        Parcel parcel = source; RecentVs.MessageTemplate messageTemplate = null;
        // Arguments are read left to right. Because both are strings, a wrong order still runs but
        // puts each value in the other's field.
        messageTemplate = new RecentVs.MessageTemplate(parcel.readString(), parcel.readString());return messageTemplate;
    }

    @Override
    public RecentVs.MessageTemplate[] newArray(int size) {
        return new RecentVs.MessageTemplate[size];
    }
}
