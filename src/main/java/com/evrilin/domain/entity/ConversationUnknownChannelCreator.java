/*
 * Turns any parcel into the shared ConversationBo.Channel.Unknown singleton and builds arrays of
 * that type.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConversationUnknownChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // One int is read and thrown away to step past it.
        parcel.readInt();
        return ConversationBo.Channel.Unknown.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConversationBo.Channel.Unknown[i];
    }
}
