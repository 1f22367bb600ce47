/*
 * Reads a string and then two ints from a parcel into a new EditKeywordAction.AddAndRemove, and
 * allocates arrays of that type.
 */
package com.evrilin.ui.automations.keywords.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class AddAndRemoveKeywordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Java evaluates arguments left to right, so the first int read becomes the second
        // constructor argument and the next int the third.
        return new EditKeywordAction.AddAndRemove(parcel.readString(), parcel.readInt(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditKeywordAction.AddAndRemove[i];
    }
}
