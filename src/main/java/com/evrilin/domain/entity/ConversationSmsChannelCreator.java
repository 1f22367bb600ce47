/*
 * Restores a ConversationBo.Channel.Sms from an int flag and an SmsOptInStatus stored as its
 * constant name.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConversationSmsChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // valueOf needs an exact constant name such as "NoOptIn"; any other text throws
        // IllegalArgumentException and a null name throws NullPointerException.
        return new ConversationBo.Channel.Sms(parcel.readInt() != 0, SmsOptInStatus.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConversationBo.Channel.Sms[i];
    }
}
