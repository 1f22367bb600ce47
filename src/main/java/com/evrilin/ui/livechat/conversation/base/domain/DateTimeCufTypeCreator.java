/*
 * Rebuilds the CufType.DateTime singleton from a parcel. It reads one int just to advance the
 * parcel position, then always returns the shared INSTANCE.
 */
package com.evrilin.ui.livechat.conversation.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class DateTimeCufTypeCreator implements Parcelable.Creator<CufType.DateTime> {
    @Override
    public CufType.DateTime createFromParcel(Parcel source) {
        Parcel parcel = source; CufType.DateTime dateTime = null;
        parcel.readInt();dateTime = CufType.DateTime.INSTANCE;return dateTime;
    }

    @Override
    public CufType.DateTime[] newArray(int size) {
        return new CufType.DateTime[size];
    }
}
