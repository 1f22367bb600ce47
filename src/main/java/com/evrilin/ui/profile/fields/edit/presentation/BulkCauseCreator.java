/*
 * Rebuilds an EditCufCause.Bulk from a parcel holding only a SetClearAction constant name; valueOf
 * throws if the string matches no constant.
 */
package com.evrilin.ui.profile.fields.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import app.cuf.edit.SetClearAction;

public final class BulkCauseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new EditCufCause.Bulk(SetClearAction.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditCufCause.Bulk[i];
    }
}
