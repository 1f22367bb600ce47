/*
 * Rebuilds a chart bubble from a parcel by reading an optional button and then a count-prefixed
 * list of chart items, always in that fixed order.
 */
package com.evrilin.ui.stories.pages.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.data.api.dto.ChartItemDto;
import com.evrilin.data.api.dto.StoryBubbleButtonDto;

import java.util.ArrayList;

public final class StoryBubbleChartCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        StoryBubbleButtonDto storyBubbleButtonDto = null;
        // A nonzero int flag means a button follows; zero leaves the button null and reads nothing
        // more for it.
        if (parcel.readInt() != 0) {
            storyBubbleButtonDto = StoryBubbleButtonDto.CREATOR.createFromParcel(parcel);
        }
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        int i = 0;
        // The loop reads exactly the count it was given, so a count of 3 consumes three chart
        // items and 0 gives an empty list.
        while (i != readInt) {
            arrayList.add(ChartItemDto.CREATOR.createFromParcel(parcel));
            i++;
        }
        return new StoryBubbleBo.Chart(storyBubbleButtonDto, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StoryBubbleBo.Chart[i];
    }
}
