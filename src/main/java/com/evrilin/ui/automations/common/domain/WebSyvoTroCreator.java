/*
 * Restores a BuilderType.WebSyvoTro from a parcel, with its only field read from one string.
 */
package com.evrilin.ui.automations.common.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class WebSyvoTroCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // A null string read here is passed to the constructor as is.
        return new BuilderType.WebSyvoTro(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new BuilderType.WebSyvoTro[i];
    }
}
