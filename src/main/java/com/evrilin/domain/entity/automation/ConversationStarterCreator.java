/*
 * Rebuilds a conversation-starter trigger from a parcel by reading an optional id, a string and a
 * channel id, in that order.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;

public final class ConversationStarterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A leading 0 means the id was null and no long follows; any other value means a long
        // follows, so 1 then 42 gives 42L.
        return new FlowTrigger.ConversationStarter(
                parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                parcel.readString(),
                (ChannelId) parcel.readParcelable(FlowTrigger.ConversationStarter.class.getClassLoader())
        );
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowTrigger.ConversationStarter[i];
    }
}
