/*
 * Unparcels the ScreenName.CreateKeywords singleton. A null parcel fails at getClass(), the single
 * int written for it is skipped, and INSTANCE is returned.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class CreateKeywordsCreator implements Parcelable.Creator<ScreenName.CreateKeywords> {
    public final ScreenName.CreateKeywords createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ScreenName.CreateKeywords.INSTANCE;
    }

    public final ScreenName.CreateKeywords[] newArray(int i) {
        return new ScreenName.CreateKeywords[i];
    }
}
