/*
 * Rebuilds a Shortcut.Email from a parcel holding one string, and gives the parcel framework typed
 * arrays of that type.
 */
package com.evrilin.design.compose.common.annotation;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmailShortcutCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // Throws NullPointerException at once if no parcel is passed.
        source.getClass();
        return new Shortcut.Email(source.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new Shortcut.Email[size];
    }
}
