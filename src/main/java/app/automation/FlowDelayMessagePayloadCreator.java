/*
 * Rebuilds a FlowDelayMessagePayload from a parcel and allocates arrays of that type for the
 * Android parcel system.
 */
package app.automation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.automation.FlowEntity;
import com.evrilin.ui.automations.host.base.presentation.FlowDelayMessagePayload;

public final class FlowDelayMessagePayloadCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Fields are read in a fixed order: two strings, then a ChannelId using the payload's
        // class loader, then the delay message from the rest of the parcel. The writer must use
        // the same order, or the fields shift.
        return new FlowDelayMessagePayload(parcel.readString(), parcel.readString(), (ChannelId) parcel.readParcelable(FlowDelayMessagePayload.class.getClassLoader()), FlowEntity.Message.Delay.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of i null slots.
        return new FlowDelayMessagePayload[i];
    }
}
