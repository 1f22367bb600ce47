/*
 * Restores ScreenName.SelectSnippet. It throws on a null parcel, consumes one unused int, and
 * returns the one INSTANCE, so unparcelled values compare identical.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class SelectSnippetCreator implements Parcelable.Creator<ScreenName.SelectSnippet> {
    public final ScreenName.SelectSnippet createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ScreenName.SelectSnippet.INSTANCE;
    }

    public final ScreenName.SelectSnippet[] newArray(int i) {
        return new ScreenName.SelectSnippet[i];
    }
}
