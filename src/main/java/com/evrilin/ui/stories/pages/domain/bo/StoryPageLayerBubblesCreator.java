/*
 * Rebuilds a bubbles page layer from a parcel by reading a string first, then a count and that
 * many parcelables, which are read with this class's loader.
 */
package com.evrilin.ui.stories.pages.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StoryPageLayerBubblesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        int i = 0;
        // A count of 0 yields an empty list, and the loop stops only when it has read exactly the
        // count.
        while (i != readInt) {
            arrayList.add(parcel.readParcelable(StoryPageLayerBo.Bubbles.class.getClassLoader()));
            i++;
        }
        return new StoryPageLayerBo.Bubbles(readString, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StoryPageLayerBo.Bubbles[i];
    }
}
