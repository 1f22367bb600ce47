/*
 * Restores the QuestionAdapterBo.SavePhoneToSystemFieldWa singleton from a Parcel. The leading int
 * is read only to advance the position and is otherwise ignored, and the shared INSTANCE is
 * returned.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavePhoneToSystemFieldWaCreator implements Parcelable.Creator<QuestionAdapterBo.SavePhoneToSystemFieldWa> {
    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SavePhoneToSystemFieldWa createFromParcel(Parcel parcel) {
        parcel.readInt();
        return QuestionAdapterBo.SavePhoneToSystemFieldWa.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SavePhoneToSystemFieldWa[] newArray(int i) {
        return new QuestionAdapterBo.SavePhoneToSystemFieldWa[i];
    }
}
