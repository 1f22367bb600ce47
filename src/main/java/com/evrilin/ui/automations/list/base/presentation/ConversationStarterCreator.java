/*
 * Unparcels AutomationListItemType.ConversationStarter, the item type buildItems attaches to the
 * Instagram conversation-starter icon, as its single shared INSTANCE, and allocates typed arrays.
 */
package com.evrilin.ui.automations.list.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConversationStarterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int read here is discarded.
        parcel.readInt();
        return AutomationListItemType.ConversationStarter.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AutomationListItemType.ConversationStarter[i];
    }
}
