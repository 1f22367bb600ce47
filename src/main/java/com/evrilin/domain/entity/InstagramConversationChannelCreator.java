/*
 * Parcelable creator for ConversationBo.Channel.Instagram built from an int-encoded boolean and a
 * SendOutcome constant name.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstagramConversationChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Nonzero means true; the string must exactly match a SendOutcome name, or valueOf throws.
        return new ConversationBo.Channel.Instagram(parcel.readInt() != 0, SendOutcome.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConversationBo.Channel.Instagram[i];
    }
}
