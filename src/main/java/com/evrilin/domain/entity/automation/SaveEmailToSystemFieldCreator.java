/*
 * Restores the QuestionAdapterBo.SaveEmailToSystemField singleton from a Parcel. The single int
 * read is discarded only to keep the read position aligned with what follows, and the shared
 * INSTANCE is returned.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class SaveEmailToSystemFieldCreator implements Parcelable.Creator<QuestionAdapterBo.SaveEmailToSystemField> {
    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SaveEmailToSystemField createFromParcel(Parcel parcel) {
        parcel.readInt();
        return QuestionAdapterBo.SaveEmailToSystemField.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.SaveEmailToSystemField[] newArray(int i) {
        return new QuestionAdapterBo.SaveEmailToSystemField[i];
    }
}
