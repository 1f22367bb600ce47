/*
 * Rebuilds CufBo.Value.Number from one string read from the parcel, keeping the number in text
 * form, and creates Number arrays.
 */
package com.evrilin.ui.profile.base.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

public final class CufBoNumberValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new CufBo.Value.Number(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new CufBo.Value.Number[size];
    }
}
