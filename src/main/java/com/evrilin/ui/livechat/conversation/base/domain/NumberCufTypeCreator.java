/*
 * Rebuilds the CufType.Number singleton from a parcel. It consumes one int without using it and
 * always returns the shared INSTANCE.
 */
package com.evrilin.ui.livechat.conversation.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class NumberCufTypeCreator implements Parcelable.Creator<CufType.Number> {
    @Override
    public CufType.Number createFromParcel(Parcel source) {
        Parcel parcel = source; CufType.Number number = null;
        parcel.readInt();number = CufType.Number.INSTANCE;return number;
    }

    @Override
    public CufType.Number[] newArray(int size) {
        return new CufType.Number[size];
    }
}
