/*
 * Rebuilds a page background layer from a parcel by reading two strings in the same order they
 * were written.
 */
package com.evrilin.ui.stories.pages.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

public final class StoryPageLayerBackgroundCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new StoryPageLayerBo.Background(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new StoryPageLayerBo.Background[i];
    }
}
