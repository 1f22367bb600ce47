/*
 * Rebuilds CufBo.Value.Boolean from a flag int and, only when the flag is non-zero, a value int: 0
 * gives null, 1 then 0 gives false, and 1 then 1 gives true.
 */
package com.evrilin.ui.profile.base.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

public final class CufBoBooleanValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new CufBo.Value.Boolean(0 == parcel.readInt() ? null : Boolean.valueOf(0 != parcel.readInt()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new CufBo.Value.Boolean[size];
    }
}
