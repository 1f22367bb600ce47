/*
 * Rebuilds PostSelectionVs.NextPost by consuming one int and returning the shared INSTANCE; the
 * int's value is ignored.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state;

import android.os.Parcel;
import android.os.Parcelable;

public final class PostSelectionVsNextPostCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return PostSelectionVs.NextPost.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new PostSelectionVs.NextPost[i];
    }

}
