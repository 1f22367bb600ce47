/*
 * Rebuilds CommentsTriggerParams.Edit by reading a Page.Id, a FlowTrigger.FeedComment and then a
 * string, left to right as Java evaluates arguments, so the parcel must hold them in that order.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.FlowTrigger;

public final class CommentsTriggerEditParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new CommentsTriggerParams.Edit(Page.Id.CREATOR.createFromParcel(parcel), FlowTrigger.FeedComment.CREATOR.createFromParcel(parcel), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new CommentsTriggerParams.Edit[i];
    }

}
