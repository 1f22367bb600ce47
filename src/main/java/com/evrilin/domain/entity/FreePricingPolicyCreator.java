/*
 * Parcelable creator that rebuilds Page.PricingPolicy.Free from two ints.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class FreePricingPolicyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The ints fill the first and second constructor arguments in read order, so the written
        // order must match.
        return new Page.PricingPolicy.Free(parcel.readInt(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.PricingPolicy.Free[i];
    }
}
