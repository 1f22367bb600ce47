/*
 * Rebuilds an EditCufInitialVs.DateTime from four TextValue parcelables read one after another.
 * Parcel fields carry no names, so the reads must follow the write order exactly, or values land
 * in the wrong constructor slots.
 */
package com.evrilin.ui.profile.fields.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.design.value.TextValue;

public final class DateTimeInitialVsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new EditCufInitialVs.DateTime((TextValue) parcel.readParcelable(EditCufInitialVs.DateTime.class.getClassLoader()), (TextValue) parcel.readParcelable(EditCufInitialVs.DateTime.class.getClassLoader()), (TextValue) parcel.readParcelable(EditCufInitialVs.DateTime.class.getClassLoader()), (TextValue) parcel.readParcelable(EditCufInitialVs.DateTime.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditCufInitialVs.DateTime[i];
    }
}
