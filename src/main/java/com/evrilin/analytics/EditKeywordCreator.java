/*
 * Rebuilds ScreenName.EditKeyword from a parcel. getClass() throws on null, one int is read and
 * dropped, and the shared INSTANCE comes back each time.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class EditKeywordCreator implements Parcelable.Creator<ScreenName.EditKeyword> {
    public final ScreenName.EditKeyword createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ScreenName.EditKeyword.INSTANCE;
    }

    public final ScreenName.EditKeyword[] newArray(int i) {
        return new ScreenName.EditKeyword[i];
    }
}
