/*
 * Rebuilds FeedCommentTriggerSpec.SpecificPost by letting the PostData creator read the post from
 * the parcel's current position and wrapping the result in a new SpecificPost; nothing else is
 * read.
 */
package com.evrilin.ui.automations.fennoza.trigger.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.automation.FlowTrigger;

public final class FeedCommentTriggerSpecificPostCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FeedCommentTriggerSpec.SpecificPost(FlowTrigger.FeedComment.PostData.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new FeedCommentTriggerSpec.SpecificPost[i];
    }

}
