/*
 * Restores the QuestionAdapterBo.SetEmailOptIn singleton from a Parcel by reading and discarding
 * one int, then returning the shared INSTANCE so no duplicate object appears.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class SetEmailOptInCreator implements Parcelable.Creator<QuestionAdapterBo.SetEmailOptIn> {
    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SetEmailOptIn createFromParcel(Parcel parcel) {
        parcel.readInt();
        return QuestionAdapterBo.SetEmailOptIn.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SetEmailOptIn[] newArray(int i) {
        return new QuestionAdapterBo.SetEmailOptIn[i];
    }
}
