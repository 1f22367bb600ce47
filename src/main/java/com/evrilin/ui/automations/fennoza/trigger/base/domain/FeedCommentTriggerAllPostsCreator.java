/*
 * Rebuilds FeedCommentTriggerSpec.AllPosts from a parcel by reading and dropping one int, then
 * returning the shared INSTANCE instead of a new object.
 */
package com.evrilin.ui.automations.fennoza.trigger.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeedCommentTriggerAllPostsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int is read only to move the parcel position past it; its value does not affect the
        // result.
        parcel.readInt();
        return FeedCommentTriggerSpec.AllPosts.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new FeedCommentTriggerSpec.AllPosts[i];
    }

}
