/*
 * Rebuilds an unknown keyboard type from a parcel by reading the single string it holds.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class UnknownKeyboardTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new KeyboardTypeBo.Unknown(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new KeyboardTypeBo.Unknown[i];
    }
}
