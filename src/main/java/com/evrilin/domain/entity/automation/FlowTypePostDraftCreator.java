/*
 * Restores the FlowEntity.Type.PostDraft singleton from a Parcel: the single int ahead of it is
 * read and ignored, and the shared INSTANCE is handed back.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlowTypePostDraftCreator implements Parcelable.Creator<FlowEntity.Type.PostDraft> {
    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.PostDraft createFromParcel(Parcel parcel) {
        parcel.readInt();
        return FlowEntity.Type.PostDraft.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.PostDraft[] newArray(int i) {
        return new FlowEntity.Type.PostDraft[i];
    }
}
