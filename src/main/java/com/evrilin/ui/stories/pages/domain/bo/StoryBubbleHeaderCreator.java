/*
 * Rebuilds a header bubble from a parcel holding a single string, and allocates typed arrays of
 * headers for the Parcelable framework.
 */
package com.evrilin.ui.stories.pages.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

public final class StoryBubbleHeaderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new StoryBubbleBo.Header(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new StoryBubbleBo.Header[i];
    }
}
