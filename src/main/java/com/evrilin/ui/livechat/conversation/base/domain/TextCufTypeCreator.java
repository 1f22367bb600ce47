/*
 * Rebuilds the CufType.Text singleton from a parcel. It skips one int and always hands back the
 * shared INSTANCE.
 */
package com.evrilin.ui.livechat.conversation.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextCufTypeCreator implements Parcelable.Creator<CufType.Text> {
    @Override
    public CufType.Text createFromParcel(Parcel source) {
        Parcel parcel = source; CufType.Text text = null;
        parcel.readInt();text = CufType.Text.INSTANCE;return text;
    }

    @Override
    public CufType.Text[] newArray(int size) {
        return new CufType.Text[size];
    }
}
