/*
 * Rebuilds a story-reply trigger from a parcel, reading fields in exactly the order they were
 * written.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo;

public final class StoryReplyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The order is: a long, a widget status, a channel id, a string list, a condition block
        // read inline, the story type by constant name such as SPECIFIC_STORY, and a final string.
        return new FlowTrigger.StoryReply(parcel.readLong(), (WidgetStatus) parcel.readParcelable(FlowTrigger.StoryReply.class.getClassLoader()), (ChannelId) parcel.readParcelable(FlowTrigger.StoryReply.class.getClassLoader()), parcel.createStringArrayList(), (StoryReplyConditionBo) StoryReplyConditionBo.CREATOR.createFromParcel(parcel), StoryType.valueOf(parcel.readString()), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowTrigger.StoryReply[i];
    }
}
