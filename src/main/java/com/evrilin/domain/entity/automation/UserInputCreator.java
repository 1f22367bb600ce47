/*
 * Rebuilds a user-input message from a parcel: three strings, an answer type, an answer timeout,
 * an optional set of items, an optional long and two strings.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashSet;

public final class UserInputCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        AnswerTypeBo answerTypeBo = (AnswerTypeBo) AnswerTypeBo.CREATOR.createFromParcel(parcel);
        AnswerTimeoutBo answerTimeoutBo = (AnswerTimeoutBo) AnswerTimeoutBo.CREATOR.createFromParcel(parcel);
        LinkedHashSet linkedHashSet;
        // A 0 flag means the set was null; otherwise a count follows, then that many parcelable
        // items.
        if (parcel.readInt() == 0) {
            linkedHashSet = null;
        } else {
            int readInt = parcel.readInt();
            // LinkedHashSet keeps read order and drops any item equal to an earlier one, so the
            // set can end up smaller than the count.
            linkedHashSet = new LinkedHashSet(readInt);
            for (int i = 0; i != readInt; i++) {
                linkedHashSet.add(parcel.readParcelable(FlowEntity.Message.UserInput.class.getClassLoader()));
            }
        }
        // The optional long uses the same 0-means-null flag as the set, and the two trailing
        // strings come after it.
        return new FlowEntity.Message.UserInput(readString, readString2, readString3, answerTypeBo, answerTimeoutBo, linkedHashSet, parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowEntity.Message.UserInput[i];
    }
}
