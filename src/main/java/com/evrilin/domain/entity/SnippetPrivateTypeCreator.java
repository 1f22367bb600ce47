/*
 * Returns the shared SnippetBo.Type.Private singleton, the same one SnippetMapper picks for
 * "private".
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class SnippetPrivateTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // One int is consumed and its value ignored.
        parcel.readInt();
        return SnippetBo.Type.Private.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new SnippetBo.Type.Private[i];
    }
}
