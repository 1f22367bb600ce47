/*
 * Parcelable creator that hands back the shared Page.PlanName.Essential singleton.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class EssentialPlanNameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int read here only advances the parcel; its value is ignored.
        parcel.readInt();
        return Page.PlanName.Essential.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.PlanName.Essential[i];
    }
}
