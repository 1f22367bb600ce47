/*
 * Rebuilds an EditCufInitialVs.Boolean from a parcel that holds a nullable boolean, written as a
 * presence int and then a value int, followed by a TextValue read with the class loader of that
 * class.
 */
package com.evrilin.ui.profile.fields.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.design.value.TextValue;

public final class BooleanInitialVsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z = true;
        parcel.getClass();
        Boolean bool = null;
        // A leading zero marks a null value
        if (parcel.readInt() != 0) {
            // Any nonzero value int reads as true; only zero gives false.
            if (parcel.readInt() == 0) {
                z = false;
            }
            bool = Boolean.valueOf(z);
        }
        return new EditCufInitialVs.Boolean(bool, (TextValue) parcel.readParcelable(EditCufInitialVs.Boolean.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditCufInitialVs.Boolean[i];
    }
}
