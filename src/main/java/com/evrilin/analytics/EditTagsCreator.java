/*
 * Unparcels ScreenName.EditTags. A null parcel throws, one int is read and ignored, and the one
 * shared INSTANCE is returned.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class EditTagsCreator implements Parcelable.Creator<ScreenName.EditTags> {
    public final ScreenName.EditTags createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ScreenName.EditTags.INSTANCE;
    }

    public final ScreenName.EditTags[] newArray(int i) {
        return new ScreenName.EditTags[i];
    }
}
