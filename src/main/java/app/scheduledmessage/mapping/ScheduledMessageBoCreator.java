/*
 * Rebuilds a ScheduledMessageBo from a Parcel by reading its ten fields in a fixed order, and
 * makes typed arrays for the Parcelable machinery.
 */
package app.scheduledmessage.mapping;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Agent$Id;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User$Id;
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo;

public final class ScheduledMessageBoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {

        // A null parcel throws here.
        in.getClass();

        // Reads must match the order and types used when the object was written: a long, three ids
        // from their CREATORs, a ChannelId loaded with this class's loader, a string, three longs
        // and a string; any drift shifts every later field.
        return new ScheduledMessageBo(
                in.readLong(),
                Page.Id.CREATOR.createFromParcel(in),
                Agent$Id.CREATOR.createFromParcel(in),
                User$Id.CREATOR.createFromParcel(in),
                (ChannelId)in.readParcelable(ScheduledMessageBo.class.getClassLoader()),
                in.readString(),
                in.readLong(),
                in.readLong(),
                in.readLong(),
                in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        // Array slots start null and are filled by the caller.
        return new ScheduledMessageBo[size];
    }
}
