/*
 * Restores a TriggerBo.Keyword from a long, a boolean flag and a counted list of KeywordRuleBo
 * records read in sequence.
 */
package com.evrilin.ui.automations.common.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.ui.automations.keywords.edit.domain.KeywordRuleBo;

import java.util.ArrayList;

public final class TriggerKeywordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        long readLong = parcel.readLong();
        boolean z = parcel.readInt() != 0;
        // This count decides how many rule records follow. A count of 0 gives an empty list, and a
        // negative count makes the ArrayList constructor throw IllegalArgumentException.
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            // Each rule is read inline through its own CREATOR, so a count of 2 consumes two full
            // records in order.
            arrayList.add(KeywordRuleBo.CREATOR.createFromParcel(parcel));
        }
        return new TriggerBo.Keyword(readLong, z, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TriggerBo.Keyword[i];
    }
}
