/*
 * Recreates a RecentVs.Flow from two strings read in order.
 */
package com.evrilin.ui.livechat.conversation.menu.attachments;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlowCreator implements Parcelable.Creator<RecentVs.Flow> {
    @Override
    public RecentVs.Flow createFromParcel(Parcel source) {
        Parcel parcel = source; RecentVs.Flow flow = null;
        // Both values are strings, so swapping the reads would not fail; it would quietly swap the
        // two fields.
        flow = new RecentVs.Flow(parcel.readString(), parcel.readString());return flow;
    }

    @Override
    public RecentVs.Flow[] newArray(int size) {
        return new RecentVs.Flow[size];
    }
}
