/*
 * Rebuilds CufBo.Value.Text from a single string read from the parcel, and creates Text arrays of
 * the requested size.
 */
package com.evrilin.ui.profile.base.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

public final class CufBoTextValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new CufBo.Value.Text(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new CufBo.Value.Text[size];
    }
}
