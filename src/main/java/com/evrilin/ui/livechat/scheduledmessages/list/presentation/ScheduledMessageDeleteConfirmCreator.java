/*
 * Rebuilds a ScheduledMessageAction.DeleteConfirm from a parcel by reading its single long, and
 * supplies typed DeleteConfirm arrays whose slots start null.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScheduledMessageDeleteConfirmCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new ScheduledMessageAction.DeleteConfirm(parcel.readLong());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScheduledMessageAction.DeleteConfirm[size];
    }
}
