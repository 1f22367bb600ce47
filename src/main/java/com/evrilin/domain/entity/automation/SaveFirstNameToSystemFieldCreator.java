/*
 * Restores the QuestionAdapterBo.SaveFirstNameToSystemField singleton from a Parcel. One int is
 * consumed and its value unused so later reads start at the right place, then the shared INSTANCE
 * is returned.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class SaveFirstNameToSystemFieldCreator implements Parcelable.Creator<QuestionAdapterBo.SaveFirstNameToSystemField> {
    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SaveFirstNameToSystemField createFromParcel(Parcel parcel) {
        parcel.readInt();
        return QuestionAdapterBo.SaveFirstNameToSystemField.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SaveFirstNameToSystemField[] newArray(int i) {
        return new QuestionAdapterBo.SaveFirstNameToSystemField[i];
    }
}
