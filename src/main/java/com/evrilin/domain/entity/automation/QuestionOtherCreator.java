/*
 * Restores the QuestionAdapterBo.Other singleton from a Parcel by reading and ignoring one int,
 * then returning the shared INSTANCE instead of creating another object.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class QuestionOtherCreator implements Parcelable.Creator<QuestionAdapterBo.Other> {
    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.Other createFromParcel(Parcel parcel) {
        parcel.readInt();
        return QuestionAdapterBo.Other.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final QuestionAdapterBo.Other[] newArray(int i) {
        return new QuestionAdapterBo.Other[i];
    }
}
