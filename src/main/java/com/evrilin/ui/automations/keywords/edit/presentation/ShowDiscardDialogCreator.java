/*
 * Parcel creator for EditKeywordAction.ShowDiscardDialog that always returns the shared INSTANCE
 * and makes typed arrays.
 */
package com.evrilin.ui.automations.keywords.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShowDiscardDialogCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // One int is read and thrown away to keep the parcel position consistent.
        parcel.readInt();
        return EditKeywordAction.ShowDiscardDialog.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditKeywordAction.ShowDiscardDialog[i];
    }
}
