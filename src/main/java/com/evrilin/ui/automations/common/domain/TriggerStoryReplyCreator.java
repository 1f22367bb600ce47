/*
 * Restores a TriggerBo.StoryReply from seven values read in a fixed order. Each of two optional
 * values is preceded by an int flag: 0 means absent and no value follows. Other values come as a
 * string, a string list, a ChannelId parcelable, a second string and a boolean. Reordering any
 * read would shift every later value.
 */
package com.evrilin.ui.automations.common.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo;

import java.util.ArrayList;

public final class TriggerStoryReplyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Long obj;
        parcel.getClass();
        // With flag 0 the Long is null and no long is consumed; with flags 1 then 7 the Long is 7.
        if (parcel.readInt() == 0) {
            obj = null;
        } else {
            obj = Long.valueOf(parcel.readLong());
        }
        String readString = parcel.readString();
        // The condition follows the same flag rule and is read inline through its CREATOR when
        // present.
        StoryReplyConditionBo storyReplyConditionBo = (StoryReplyConditionBo) (parcel.readInt() != 0 ? StoryReplyConditionBo.CREATOR.createFromParcel(parcel) : null);
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        // The ChannelId is read with the StoryReply class loader and cast; a parcel holding
        // another type fails at that cast.
        Parcelable readParcelable = parcel.readParcelable(TriggerBo.StoryReply.class.getClassLoader());
        String readString2 = parcel.readString();
        boolean z = parcel.readInt() != 0;
        return new TriggerBo.StoryReply(obj, readString, storyReplyConditionBo, createStringArrayList, (ChannelId) readParcelable, readString2, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TriggerBo.StoryReply[i];
    }
}
