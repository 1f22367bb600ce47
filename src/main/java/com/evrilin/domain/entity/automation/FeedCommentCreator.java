/*
 * Rebuilds a feed-comment trigger from a parcel, reading each field in exactly the order it was
 * written.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;

public final class FeedCommentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The order is: a long, a widget status, a channel id, optional post data behind a 0 or
        // non-zero flag, two string lists, then the post type by constant name such as ALL_POSTS,
        // not its stored value all_posts.
        return new FlowTrigger.FeedComment(parcel.readLong(), (WidgetStatus) parcel.readParcelable(FlowTrigger.FeedComment.class.getClassLoader()), (ChannelId) parcel.readParcelable(FlowTrigger.FeedComment.class.getClassLoader()), parcel.readInt() == 0 ? null : FlowTrigger.FeedComment.PostData.CREATOR.createFromParcel(parcel), parcel.createStringArrayList(), parcel.createStringArrayList(), PostType.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowTrigger.FeedComment[i];
    }
}
