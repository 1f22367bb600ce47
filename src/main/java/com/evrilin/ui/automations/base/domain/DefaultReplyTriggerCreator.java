/*
 * Restores the TriggerType.DefaultReply singleton from a parcel and supplies typed arrays of it.
 */
package com.evrilin.ui.automations.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultReplyTriggerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // One int is consumed and discarded; the singleton carries no data.
        parcel.readInt();
        return TriggerType.DefaultReply.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new TriggerType.DefaultReply[i];
    }
}
