/*
 * Rebuilds a DelayOperation.Create by reading two strings, a ChannelId and a long in that order.
 * Parcel reads are positional, so this order must match the order the fields were written in.
 */
package com.evrilin.ui.automations.host.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;

public final class DelayOperationCreateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new DelayOperation.Create(parcel.readString(), parcel.readString(), (ChannelId) parcel.readParcelable(DelayOperation.Create.class.getClassLoader()), parcel.readLong());
    }

    @Override
    public final Object[] newArray(int size) {
        return new DelayOperation.Create[size];
    }
}
