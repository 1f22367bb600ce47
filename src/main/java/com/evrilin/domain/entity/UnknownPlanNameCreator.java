/*
 * Parcelable creator that rebuilds Page.PlanName.Unknown from its stored raw string.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class UnknownPlanNameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The string is taken as is; PlanNameParser is not applied again here.
        return new Page.PlanName.Unknown(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.PlanName.Unknown[i];
    }
}
