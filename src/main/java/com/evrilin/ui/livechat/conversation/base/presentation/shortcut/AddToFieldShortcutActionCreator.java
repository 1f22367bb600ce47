/*
 * Recreates a ShortcutAction.AddToField from a parcel by reading one nested Parcelable and casting
 * it to Shortcut.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.design.compose.common.annotation.Shortcut;

public final class AddToFieldShortcutActionCreator implements Parcelable.Creator<ShortcutAction.AddToField> {
    @Override
    public ShortcutAction.AddToField createFromParcel(Parcel source) {
        Parcel parcel = source; ShortcutAction.AddToField addToField = null;
        // readParcelable looks up the stored class through this class's loader. A written null
        // comes back as null, and any non-Shortcut object fails the cast with ClassCastException.
        addToField = new ShortcutAction.AddToField((Shortcut) parcel.readParcelable(ShortcutAction.AddToField.class.getClassLoader()));return addToField;
    }

    @Override
    public ShortcutAction.AddToField[] newArray(int size) {
        return new ShortcutAction.AddToField[size];
    }
}
