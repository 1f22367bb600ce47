/*
 * Rebuilds the active widget status from a parcel by returning the existing INSTANCE instead of
 * creating a new object.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActiveWidgetStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int is read and discarded so the parcel position moves past this entry and following
        // reads line up.
        parcel.readInt();
        return WidgetStatus.Active.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new WidgetStatus.Active[i];
    }
}
