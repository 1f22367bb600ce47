/*
 * Restores Page.NotificationSettings by reading its nested Thread through that type's creator and
 * then two int flags.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotificationSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The Thread must be read before the flags because all three reads share the parcel's
        // position.
        return new Page.NotificationSettings(Page.NotificationSettings.Thread.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.NotificationSettings[i];
    }
}
