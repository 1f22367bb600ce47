/*
 * Rebuilds CommentsTriggerParams.Create by reading a Page.Id, then a FlowTrigger.FeedComment, then
 * an int, in Java's left-to-right argument order; any nonzero int becomes true and zero becomes
 * false.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.FlowTrigger;

public final class CommentsTriggerCreateParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new CommentsTriggerParams.Create(Page.Id.CREATOR.createFromParcel(parcel), FlowTrigger.FeedComment.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CommentsTriggerParams.Create[i];
    }

}
