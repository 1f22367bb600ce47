/*
 * Restores the QuestionAdapterBo.SavePhoneToSystemField singleton from a Parcel. One int is read
 * and dropped so the parcel position moves on correctly, and the shared INSTANCE is returned every
 * time.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavePhoneToSystemFieldCreator implements Parcelable.Creator<QuestionAdapterBo.SavePhoneToSystemField> {
    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SavePhoneToSystemField createFromParcel(Parcel parcel) {
        parcel.readInt();
        return QuestionAdapterBo.SavePhoneToSystemField.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SavePhoneToSystemField[] newArray(int i) {
        return new QuestionAdapterBo.SavePhoneToSystemField[i];
    }
}
