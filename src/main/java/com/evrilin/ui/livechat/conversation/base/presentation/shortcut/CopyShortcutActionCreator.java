/*
 * Recreates a ShortcutAction.Copy by reading one nested Parcelable from the parcel and casting it
 * to Shortcut.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.design.compose.common.annotation.Shortcut;

public final class CopyShortcutActionCreator implements Parcelable.Creator<ShortcutAction.Copy> {
    @Override
    public ShortcutAction.Copy createFromParcel(Parcel source) {
        Parcel parcel = source; ShortcutAction.Copy copy = null;
        // The class loader of Copy resolves the stored class name. A null entry yields null, and a
        // different type throws ClassCastException.
        copy = new ShortcutAction.Copy((Shortcut) parcel.readParcelable(ShortcutAction.Copy.class.getClassLoader()));return copy;
    }

    @Override
    public ShortcutAction.Copy[] newArray(int size) {
        return new ShortcutAction.Copy[size];
    }
}
