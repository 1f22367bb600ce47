/*
 * Parcelable creator that hands back the shared Page.PlanName.Advanced singleton on unparceling.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdvancedPlanNameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is consumed and discarded, so later reads start at the right position.
        parcel.readInt();
        return Page.PlanName.Advanced.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.PlanName.Advanced[i];
    }
}
