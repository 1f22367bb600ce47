/*
 * Restores a SnippetBo.Type.Unknown from one string, the same kind of object SnippetMapper makes
 * for unmatched type text.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class SnippetUnknownTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Only one string is read.
        return new SnippetBo.Type.Unknown(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new SnippetBo.Type.Unknown[i];
    }
}
