/*
 * Rebuilds a BooleanToggleDecision.Local from a Parcel, holding one flag stored as an int.
 */
package com.evrilin.ui.dev.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocalBooleanToggleDecisionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Any non-zero int gives true and only 0 gives false, so 1 and -1 both restore as true.
        return new BooleanToggleDecision.Local(parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BooleanToggleDecision.Local[size];
    }
}
