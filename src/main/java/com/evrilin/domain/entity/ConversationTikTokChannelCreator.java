/*
 * Restores a ConversationBo.Channel.TikTok from an int flag and a MessageSendStatus parsed from
 * its name.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConversationTikTokChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // A name such as "MessagesLimit" maps to that constant; unmatched text makes valueOf throw
        // IllegalArgumentException.
        return new ConversationBo.Channel.TikTok(parcel.readInt() != 0, MessageSendStatus.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConversationBo.Channel.TikTok[i];
    }
}
