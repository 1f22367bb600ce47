/*
 * Restores a Page.Id from one string read from the parcel and builds a new object on each call.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new Page.Id(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.Id[i];
    }
}
