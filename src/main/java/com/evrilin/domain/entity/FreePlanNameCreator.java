/*
 * Parcelable creator that returns the shared Page.PlanName.Free singleton.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class FreePlanNameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // One int is consumed and discarded to keep reads aligned.
        parcel.readInt();
        return Page.PlanName.Free.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.PlanName.Free[i];
    }
}
