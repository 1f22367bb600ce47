/*
 * Parcelable creator for Page.NotificationSettings.Thread built from two int-encoded booleans.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThreadSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Each int is true when nonzero, and they fill the constructor arguments in read order.
        return new Page.NotificationSettings.Thread(parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.NotificationSettings.Thread[i];
    }
}
