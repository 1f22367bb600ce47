/*
 * Parcelable creator that restores the shared Page.PricingPolicy.No singleton instead of a new
 * object.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class NoPricingPolicyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read and dropped only to keep the parcel position aligned.
        parcel.readInt();
        return Page.PricingPolicy.No.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.PricingPolicy.No[i];
    }
}
