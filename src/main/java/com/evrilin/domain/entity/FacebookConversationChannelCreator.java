/*
 * Parcelable creator rebuilding ConversationBo.Channel.Facebook from an int-encoded boolean, an
 * FbSubscriptionStatus constant name and another int-encoded boolean.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class FacebookConversationChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // valueOf needs an exact constant name such as "TimedOut"; any other string throws
        // IllegalArgumentException and null throws NullPointerException.
        return new ConversationBo.Channel.Facebook(parcel.readInt() != 0, FbSubscriptionStatus.valueOf(parcel.readString()), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConversationBo.Channel.Facebook[i];
    }
}
