/*
 * Restores the FlowEntity.Type.SmsPostDraft singleton from a Parcel: one int is read and thrown
 * away to keep the read position in step, and INSTANCE is returned.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlowTypeSmsPostDraftCreator implements Parcelable.Creator<FlowEntity.Type.SmsPostDraft> {
    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.SmsPostDraft createFromParcel(Parcel parcel) {
        parcel.readInt();
        return FlowEntity.Type.SmsPostDraft.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.SmsPostDraft[] newArray(int i) {
        return new FlowEntity.Type.SmsPostDraft[i];
    }
}
