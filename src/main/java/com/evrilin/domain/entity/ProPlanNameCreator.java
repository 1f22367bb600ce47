/*
 * Parcelable creator that returns the shared Page.PlanName.Pro singleton.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProPlanNameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads one int only to step past it; the value is ignored.
        parcel.readInt();
        return Page.PlanName.Pro.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.PlanName.Pro[i];
    }
}
