/*
 * Rebuilds a common bubble from a parcel by reading three strings in order and then an int flag,
 * where zero means no button and nonzero means a button follows.
 */
package com.evrilin.ui.stories.pages.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.data.api.dto.StoryBubbleButtonDto;

public final class StoryBubbleCommonCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new StoryBubbleBo.Common(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : StoryBubbleButtonDto.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new StoryBubbleBo.Common[i];
    }
}
