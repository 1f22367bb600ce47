package com.evrilin.ui.livechat.conversation.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class DateCufTypeCreator implements Parcelable.Creator<CufType.Date> {
    @Override
    public CufType.Date createFromParcel(Parcel source) {
        Parcel parcel = source; CufType.Date date = null;
        // The int is consumed but never used, so every unparcel gives back the same
        // CufType.Date.INSTANCE.
        parcel.readInt();date = CufType.Date.INSTANCE;return date;
    }

    @Override
    public CufType.Date[] newArray(int size) {
        return new CufType.Date[size];
    }
}
