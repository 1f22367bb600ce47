/*
 * Restores the FlowEntity.Type.SmsPostProcessed singleton from a Parcel by reading past one int
 * whose value is ignored, then returning the shared INSTANCE, so equality by reference still holds
 * after unparcelling.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlowTypeSmsPostProcessedCreator implements Parcelable.Creator<FlowEntity.Type.SmsPostProcessed> {
    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.SmsPostProcessed createFromParcel(Parcel parcel) {
        parcel.readInt();
        return FlowEntity.Type.SmsPostProcessed.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.SmsPostProcessed[] newArray(int i) {
        return new FlowEntity.Type.SmsPostProcessed[i];
    }
}
