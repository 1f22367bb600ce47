/*
 * Rebuilds SufBo.Phone from a single string read from the parcel, and creates Phone arrays of the
 * requested size.
 */
package com.evrilin.ui.profile.base.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

public final class SufBoPhoneCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new SufBo.Phone(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new SufBo.Phone[size];
    }
}
