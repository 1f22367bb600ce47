/*
 * Rebuilds the CufType.Boolean singleton from a parcel. One int is read only to move the parcel
 * position past it, and the shared INSTANCE is always returned.
 */
package com.evrilin.ui.livechat.conversation.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanCufTypeCreator implements Parcelable.Creator<CufType.Boolean> {
    @Override
    public CufType.Boolean createFromParcel(Parcel source) {
        Parcel parcel = source; CufType.Boolean booleanCufType = null;
        parcel.readInt();booleanCufType = CufType.Boolean.INSTANCE;return booleanCufType;
    }

    @Override
    public CufType.Boolean[] newArray(int size) {
        return new CufType.Boolean[size];
    }
}
