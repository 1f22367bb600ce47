/*
 * Rebuilds a text message from a parcel: two strings followed by a counted list of keyboards.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            // Each keyboard is read inline by its creator, so the count must come directly before
            // the keyboard data. A count of 0 gives an empty list.
            arrayList.add(KeyboardBo.CREATOR.createFromParcel(parcel));
        }
        return new FlowEntity.Message.Text(readString, readString2, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowEntity.Message.Text[i];
    }
}
