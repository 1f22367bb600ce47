/*
 * Rebuilds a text statistics value from a parcel by reading two strings, which must come in the
 * same order the writer put them in.
 */
package com.evrilin.ui.stories.pages.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatisticsValueTextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new StatisticsValueBo.Text(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatisticsValueBo.Text[i];
    }
}
