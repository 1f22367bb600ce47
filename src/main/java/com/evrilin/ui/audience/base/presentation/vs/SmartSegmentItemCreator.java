/*
 * Restores a SmartSegmentVs.Item by reading its wrapped SmartSegmentBo from the same parcel.
 */
package com.evrilin.ui.audience.base.presentation.vs;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.ui.audience.base.domain.SmartSegmentBo;

public final class SmartSegmentItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The segment is read inline through its own CREATOR with no presence flag, so the item
        // can never be restored with a null segment.
        return new SmartSegmentVs.Item(SmartSegmentBo.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new SmartSegmentVs.Item[i];
    }
}
