/*
 * Restores a ConversationBo.Channel.Telegram from an int flag followed by a TelegramOptInStatus
 * written as its name string.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConversationTelegramChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Renaming a TelegramOptInStatus constant breaks reading of names written earlier, because
        // valueOf matches names exactly.
        return new ConversationBo.Channel.Telegram(parcel.readInt() != 0, TelegramOptInStatus.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConversationBo.Channel.Telegram[i];
    }
}
