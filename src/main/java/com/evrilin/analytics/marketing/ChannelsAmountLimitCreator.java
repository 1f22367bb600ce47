/*
 * Unparcels the BlockReason.ChannelsAmountLimit singleton. getClass() throws on a null parcel, one
 * int is read and ignored to stay aligned, and the shared INSTANCE is returned.
 */
package com.evrilin.analytics.marketing;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelsAmountLimitCreator implements Parcelable.Creator<BlockReason.ChannelsAmountLimit> {
    public final BlockReason.ChannelsAmountLimit createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return BlockReason.ChannelsAmountLimit.INSTANCE;
    }

    public final BlockReason.ChannelsAmountLimit[] newArray(int i) {
        return new BlockReason.ChannelsAmountLimit[i];
    }
}
