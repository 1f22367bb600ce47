/*
 * Rebuilds the CufType.Unknown singleton from a parcel. It reads and ignores one int, then returns
 * the shared INSTANCE every time.
 */
package com.evrilin.ui.livechat.conversation.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class UnknownCufTypeCreator implements Parcelable.Creator<CufType.Unknown> {
    @Override
    public CufType.Unknown createFromParcel(Parcel source) {
        Parcel parcel = source; CufType.Unknown unknown = null;
        parcel.readInt();unknown = CufType.Unknown.INSTANCE;return unknown;
    }

    @Override
    public CufType.Unknown[] newArray(int size) {
        return new CufType.Unknown[size];
    }
}
