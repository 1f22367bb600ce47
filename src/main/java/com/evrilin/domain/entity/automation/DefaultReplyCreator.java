/*
 * Rebuilds a default-reply trigger from a parcel: a boolean flag, a reply frequency, optional
 * sources and a channel id.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;

import app.automation.support.ReplyFrequency;

public final class DefaultReplyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // ReplyFrequency.valueOf expects the enum constant name and throws on an unknown name. A 0
        // flag skips the sources and passes null.
        return new FlowTrigger.DefaultReply(parcel.readInt() != 0, ReplyFrequency.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : FlowTrigger.DefaultReply.Sources.CREATOR.createFromParcel(parcel), (ChannelId) parcel.readParcelable(FlowTrigger.DefaultReply.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowTrigger.DefaultReply[i];
    }
}
