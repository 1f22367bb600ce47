/*
 * Returns the shared AutomationListItemType.Folder INSTANCE, the item type buildItems puts on
 * every folder icon, after consuming one ignored int.
 */
package com.evrilin.ui.automations.list.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class FolderItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return AutomationListItemType.Folder.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AutomationListItemType.Folder[i];
    }
}
