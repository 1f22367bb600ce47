/*
 * Rebuilds AutomationListItemType.DefaultReply, the item type createChannelSection puts on the
 * overflow icon, from the flow namespace string stored in the parcel.
 */
package com.evrilin.ui.automations.list.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultReplyItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new AutomationListItemType.DefaultReply(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new AutomationListItemType.DefaultReply[i];
    }
}
