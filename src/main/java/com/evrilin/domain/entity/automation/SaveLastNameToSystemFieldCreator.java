/*
 * Restores the QuestionAdapterBo.SaveLastNameToSystemField singleton from a Parcel. It reads past
 * one int whose value is ignored, keeping later reads aligned, and returns the shared INSTANCE
 * rather than a fresh object.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class SaveLastNameToSystemFieldCreator implements Parcelable.Creator<QuestionAdapterBo.SaveLastNameToSystemField> {
    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SaveLastNameToSystemField createFromParcel(Parcel parcel) {
        parcel.readInt();
        return QuestionAdapterBo.SaveLastNameToSystemField.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SaveLastNameToSystemField[] newArray(int i) {
        return new QuestionAdapterBo.SaveLastNameToSystemField[i];
    }
}
