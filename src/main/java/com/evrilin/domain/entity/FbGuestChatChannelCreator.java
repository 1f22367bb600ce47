/*
 * Parcelable creator for ConversationBo.Channel.FbGuestChat built from an int-encoded boolean and
 * a WindowStatus constant name.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class FbGuestChatChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The string must exactly match a WindowStatus name such as "Closed", or valueOf throws.
        return new ConversationBo.Channel.FbGuestChat(parcel.readInt() != 0, WindowStatus.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConversationBo.Channel.FbGuestChat[i];
    }
}
