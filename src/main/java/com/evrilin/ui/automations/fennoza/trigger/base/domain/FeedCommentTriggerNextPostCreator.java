/*
 * Rebuilds FeedCommentTriggerSpec.NextPost by skipping one int in the parcel and returning the
 * shared INSTANCE, so every unparcelled value is that one object.
 */
package com.evrilin.ui.automations.fennoza.trigger.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeedCommentTriggerNextPostCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return FeedCommentTriggerSpec.NextPost.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new FeedCommentTriggerSpec.NextPost[i];
    }

}
