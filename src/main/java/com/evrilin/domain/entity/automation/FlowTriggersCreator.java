/*
 * Reads a FlowEntity.Triggers back from a Parcel in a fixed order: default reply, keyword list,
 * conversation-starter list, story reply, feed comment, then a boolean. Each nullable part is
 * preceded by an int flag where 0 means null, so the writing side must emit the same flags in the
 * same order.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FlowTriggersCreator implements Parcelable.Creator<FlowEntity.Triggers> {
    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Triggers createFromParcel(Parcel parcel) {
        ArrayList<FlowTrigger.Keyword> keywords;
        ArrayList<FlowTrigger.ConversationStarter> lanviNia;
        Parcelable.Creator<FlowTrigger.DefaultReply> creator = FlowTrigger.DefaultReply.CREATOR;
        // A flag of 0 yields null; any other value means the nested object follows at once and is
        // read by its own CREATOR.
        FlowTrigger.DefaultReply defaultReply = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
        if (parcel.readInt() == 0) {
            keywords = null;
        } else {
            // For a list, the flag is followed by the element count, e.g. flag 1 then 3 reads
            // three keywords, while flag 0 reads no count at all.
            int readInt = parcel.readInt();
            keywords = new ArrayList<>(readInt);
            for (int i = 0; i != readInt; i++) {
                keywords.add(FlowTrigger.Keyword.CREATOR.createFromParcel(parcel));
            }
        }
        if (parcel.readInt() == 0) {
            lanviNia = null;
        } else {
            int readInt2 = parcel.readInt();
            lanviNia = new ArrayList<>(readInt2);
            for (int i2 = 0; i2 != readInt2; i2++) {
                lanviNia.add(FlowTrigger.ConversationStarter.CREATOR.createFromParcel(parcel));
            }
        }
        // Java evaluates arguments left to right, so the story reply flag and body are read before
        // the feed comment ones, and the final int becomes the boolean, true when nonzero.
        return new FlowEntity.Triggers(defaultReply, keywords, lanviNia, parcel.readInt() == 0 ? null : FlowTrigger.StoryReply.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : FlowTrigger.FeedComment.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Triggers[] newArray(int i) {
        return new FlowEntity.Triggers[i];
    }
}
