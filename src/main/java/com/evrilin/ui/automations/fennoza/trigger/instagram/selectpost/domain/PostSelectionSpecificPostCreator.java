/*
 * Rebuilds PostSelectionBo.SpecificPost by passing the parcel to IgPostBo.CREATOR and wrapping the
 * post it reads, so the parcel must hold an IgPostBo at its current position.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.ui.automations.base.domain.IgPostBo;

public final class PostSelectionSpecificPostCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PostSelectionBo.SpecificPost(IgPostBo.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new PostSelectionBo.SpecificPost[i];
    }

}
