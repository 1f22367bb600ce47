/*
 * Rebuilds a DelayOperation.Edit by reading two strings, a ChannelId, a string and a long. Parcel
 * reads are positional, so this sequence must match the order the fields were written in.
 */
package com.evrilin.ui.automations.host.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;

public final class DelayOperationEditCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new DelayOperation.Edit(parcel.readString(), parcel.readString(), (ChannelId) parcel.readParcelable(DelayOperation.Edit.class.getClassLoader()), parcel.readString(), parcel.readLong());
    }

    @Override
    public final Object[] newArray(int size) {
        return new DelayOperation.Edit[size];
    }
}
