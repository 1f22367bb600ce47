/*
 * Unparcels ScreenName.EditStoryReply. It fails on a null parcel, consumes one int without using
 * it, and returns the singleton INSTANCE so identity checks still hold.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class EditStoryReplyCreator implements Parcelable.Creator<ScreenName.EditStoryReply> {
    public final ScreenName.EditStoryReply createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ScreenName.EditStoryReply.INSTANCE;
    }

    public final ScreenName.EditStoryReply[] newArray(int i) {
        return new ScreenName.EditStoryReply[i];
    }
}
