/*
 * Rebuilds an EditCufInitialVs.Date from three TextValue parcelables. Parcel fields carry no
 * names, so they are read in sequence and must come in the order they were written.
 */
package com.evrilin.ui.profile.fields.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.design.value.TextValue;

public final class DateInitialVsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new EditCufInitialVs.Date((TextValue) parcel.readParcelable(EditCufInitialVs.Date.class.getClassLoader()), (TextValue) parcel.readParcelable(EditCufInitialVs.Date.class.getClassLoader()), (TextValue) parcel.readParcelable(EditCufInitialVs.Date.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditCufInitialVs.Date[i];
    }
}
