/*
 * Rebuilds a URL keyboard type from a parcel by reading the single string it holds.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class UrlKeyboardTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new KeyboardTypeBo.Url(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new KeyboardTypeBo.Url[i];
    }
}
