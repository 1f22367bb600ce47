/*
 * Restores a Page.LcBehavior.Unknown from a single string, the raw value it carries.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class LcBehaviorUnknownCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // A fresh object is built on each call, unlike the singleton behaviors.
        return new Page.LcBehavior.Unknown(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.LcBehavior.Unknown[i];
    }
}
