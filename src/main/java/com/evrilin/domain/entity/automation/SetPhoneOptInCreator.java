/*
 * Restores the QuestionAdapterBo.SetPhoneOptIn singleton from a Parcel: one int is consumed
 * without use to keep the read position aligned, and the shared INSTANCE is returned.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class SetPhoneOptInCreator implements Parcelable.Creator<QuestionAdapterBo.SetPhoneOptIn> {
    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SetPhoneOptIn createFromParcel(Parcel parcel) {
        parcel.readInt();
        return QuestionAdapterBo.SetPhoneOptIn.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SetPhoneOptIn[] newArray(int i) {
        return new QuestionAdapterBo.SetPhoneOptIn[i];
    }
}
