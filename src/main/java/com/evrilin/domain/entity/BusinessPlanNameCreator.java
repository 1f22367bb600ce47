/*
 * Parcelable creator that returns the shared Page.PlanName.Business singleton rather than a fresh
 * instance.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class BusinessPlanNameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads one int only to move past it; the value plays no part in the result.
        parcel.readInt();
        return Page.PlanName.Business.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.PlanName.Business[i];
    }
}
