/*
 * Rebuilds PostSelectionBo.NextPost by consuming one int from the parcel and returning the shared
 * INSTANCE rather than creating an object.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class PostSelectionNextPostCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return PostSelectionBo.NextPost.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new PostSelectionBo.NextPost[i];
    }

}
