/*
 * Rebuilds the draft widget status from a parcel by returning the existing INSTANCE instead of
 * creating a new object.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class DraftWidgetStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int is consumed and ignored so that later reads from the same parcel stay aligned.
        parcel.readInt();
        return WidgetStatus.Draft.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new WidgetStatus.Draft[i];
    }
}
