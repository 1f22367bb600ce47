/*
 * Returns the shared SnippetBo.Type.Shared singleton, the same one SnippetMapper picks for
 * "shared".
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class SnippetSharedTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read only to advance the parcel.
        parcel.readInt();
        return SnippetBo.Type.Shared.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new SnippetBo.Type.Shared[i];
    }
}
