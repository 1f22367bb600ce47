/*
 * Recreates EditKeywordAction.Remove from a single int read from the parcel and allocates arrays
 * of that type.
 */
package com.evrilin.ui.automations.keywords.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class RemoveKeywordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Each call returns a fresh object, unlike the singleton creators that return INSTANCE.
        return new EditKeywordAction.Remove(parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditKeywordAction.Remove[i];
    }
}
