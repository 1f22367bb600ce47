/*
 * Rebuilds an EditCufInitialVs.TextOrNumber from three TextValue parcelables followed by a
 * KeyboardType constant name. The reads must follow the write order. KeyboardType.valueOf throws
 * if the stored name matches no constant.
 */
package com.evrilin.ui.profile.fields.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.design.value.TextValue;

import com.evrilin.common.presentation.KeyboardType;

public final class TextOrNumberInitialVsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new EditCufInitialVs.TextOrNumber((TextValue) parcel.readParcelable(EditCufInitialVs.TextOrNumber.class.getClassLoader()), (TextValue) parcel.readParcelable(EditCufInitialVs.TextOrNumber.class.getClassLoader()), (TextValue) parcel.readParcelable(EditCufInitialVs.TextOrNumber.class.getClassLoader()), KeyboardType.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditCufInitialVs.TextOrNumber[i];
    }
}
