/*
 * Rebuilds an unknown widget status from a parcel by reading the one string it wraps.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class UnknownWidgetStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new WidgetStatus.Unknown(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new WidgetStatus.Unknown[i];
    }
}
