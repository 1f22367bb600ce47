/*
 * Rebuilds feed-comment post data from a parcel: a string, a media type, a string, a long and a
 * string.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

import app.automations.MediaType;

public final class PostDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // MediaType.valueOf matches the constant name and throws on an unknown one.
        return new FlowTrigger.FeedComment.PostData(parcel.readString(), MediaType.valueOf(parcel.readString()), parcel.readString(), parcel.readLong(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowTrigger.FeedComment.PostData[i];
    }
}
