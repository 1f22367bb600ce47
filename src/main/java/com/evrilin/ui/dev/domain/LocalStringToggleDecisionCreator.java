/*
 * Rebuilds a StringToggleDecision.Local from a Parcel, holding a single string.
 */
package com.evrilin.ui.dev.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocalStringToggleDecisionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Parcel.readString can return null, so the restored decision may hold a null string.
        return new StringToggleDecision.Local(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringToggleDecision.Local[size];
    }
}
