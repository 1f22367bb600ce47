/*
 * Builds a new EditKeywordAction.Add from a parcel, reading one string and then one int, and
 * allocates arrays of that type.
 */
package com.evrilin.ui.automations.keywords.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class AddKeywordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Arguments are read left to right, so the string must come before the int in the parcel.
        return new EditKeywordAction.Add(parcel.readString(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditKeywordAction.Add[i];
    }
}
