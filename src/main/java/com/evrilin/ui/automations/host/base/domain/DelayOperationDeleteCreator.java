/*
 * Rebuilds a DelayOperation.Delete by reading two strings, a ChannelId and then a string. Parcel
 * reads are positional, so this order must match the order the fields were written in.
 */
package com.evrilin.ui.automations.host.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;

public final class DelayOperationDeleteCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new DelayOperation.Delete(parcel.readString(), parcel.readString(), (ChannelId) parcel.readParcelable(DelayOperation.Delete.class.getClassLoader()), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new DelayOperation.Delete[size];
    }
}
