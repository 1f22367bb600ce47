/*
 * Recreates a RecentVs.CannedResponse from a parcel by reading a long and then a string.
 */
package com.evrilin.ui.livechat.conversation.menu.attachments;

import android.os.Parcel;
import android.os.Parcelable;

public final class CannedResponseCreator implements Parcelable.Creator<RecentVs.CannedResponse> {
    @Override
    public RecentVs.CannedResponse createFromParcel(Parcel source) {
        Parcel parcel = source; RecentVs.CannedResponse cannedResponse = null;
        // Java evaluates arguments left to right, so the long is always read before the string.
        // Reordering them would misread the parcel.
        cannedResponse = new RecentVs.CannedResponse(parcel.readLong(), parcel.readString());return cannedResponse;
    }

    @Override
    public RecentVs.CannedResponse[] newArray(int size) {
        return new RecentVs.CannedResponse[size];
    }
}
