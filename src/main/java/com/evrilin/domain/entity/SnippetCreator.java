/*
 * Restores a SnippetBo from a long, two strings, a Type parcelable and an int, read in that order.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class SnippetCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The Type is read with SnippetBo's class loader so that its concrete subtype class can be
        // found.
        return new SnippetBo(parcel.readLong(), parcel.readString(), parcel.readString(), (SnippetBo.Type) parcel.readParcelable(SnippetBo.class.getClassLoader()), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new SnippetBo[i];
    }
}
