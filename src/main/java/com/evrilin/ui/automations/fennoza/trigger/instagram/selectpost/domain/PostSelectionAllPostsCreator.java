/*
 * Rebuilds PostSelectionBo.AllPosts by reading and discarding one int, then handing back the
 * shared INSTANCE, so reference equality holds after unparcelling.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class PostSelectionAllPostsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return PostSelectionBo.AllPosts.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new PostSelectionBo.AllPosts[i];
    }

}
