/*
 * Rebuilds a statistics bubble from a parcel that holds a count followed by that many parcelables,
 * collected into a list in the order they are read.
 */
package com.evrilin.ui.stories.pages.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StoryBubbleStatisticsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        int i = 0;
        while (i != readInt) {
            // Each element is read with this class's loader, so its concrete type must be visible
            // to that loader.
            arrayList.add(parcel.readParcelable(StoryBubbleBo.Statistics.class.getClassLoader()));
            i++;
        }
        return new StoryBubbleBo.Statistics(arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StoryBubbleBo.Statistics[i];
    }
}
