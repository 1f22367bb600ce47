/*
 * Rebuilds PostSelectionVs.SpecificPost from one string read from the parcel, while the
 * domain-level PostSelectionBo.SpecificPost reads a whole IgPostBo instead.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state;

import android.os.Parcel;
import android.os.Parcelable;

public final class PostSelectionVsSpecificPostCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PostSelectionVs.SpecificPost(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new PostSelectionVs.SpecificPost[i];
    }

}
