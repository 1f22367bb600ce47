/*
 * Restores a TriggerBo.DefaultReply from a boolean, a ReplyFrequency and a second boolean.
 */
package com.evrilin.ui.automations.common.domain;

import android.os.Parcel;
import android.os.Parcelable;

import app.automation.support.ReplyFrequency;

public final class TriggerDefaultReplyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The read order is int, string, int. Nonzero ints become true, and the string is mapped
        // back to a ReplyFrequency through valueOf.
        return new TriggerBo.DefaultReply(parcel.readInt() != 0, ReplyFrequency.valueOf(parcel.readString()), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TriggerBo.DefaultReply[i];
    }
}
