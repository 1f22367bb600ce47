/*
 * Rebuilds a keyword trigger from a parcel: a long, a counted list of keyword rules, a string, a
 * selection state and a channel id.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.ui.automations.keywords.edit.domain.KeywordRuleBo;

import java.util.ArrayList;

public final class KeywordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long readLong = parcel.readLong();
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            // Each rule is read inline by its creator, so the rule count and the rule data must
            // appear back to back.
            arrayList.add(KeywordRuleBo.CREATOR.createFromParcel(parcel));
        }
        // SelectionState.valueOf matches the constant name and throws on any other string.
        return new FlowTrigger.Keyword(readLong, arrayList, parcel.readString(), SelectionState.valueOf(parcel.readString()), (ChannelId) parcel.readParcelable(FlowTrigger.Keyword.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowTrigger.Keyword[i];
    }
}
