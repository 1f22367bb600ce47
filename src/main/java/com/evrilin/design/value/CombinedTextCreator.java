/*
 * Rebuilds a TextValue.CombinedTextValue from a parcel laid out as a count followed by that many
 * parcelable entries, and supplies typed arrays of it.
 */
package com.evrilin.design.value;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;

public final class CombinedTextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        // The first int is the entry count; a count of zero or less gives an empty range and no
        // entries are read.
        IntProgression progression = kotlin.ranges.RangesKt.until(0, source.readInt());
        ArrayList arrayList = new ArrayList();
        IntIterator it = progression.iterator();
        while (it.hasNext()) {
            it.nextInt();
            Object readParcelable = source.readParcelable(TextValue.class.getClassLoader());
            // Null entries and entries that are not TextValue are dropped, so the result can be
            // shorter than the count: a count of 3 with one null entry yields 2 values.
            TextValue value = readParcelable instanceof TextValue ? (TextValue) readParcelable : null;
            if (value != null) {
                arrayList.add(value);
            }
        }
        TextValue[] values = (TextValue[]) arrayList.toArray(new TextValue[0]);
        // The copy gives the constructor its own array of exactly the kept length.
        return new TextValue.CombinedTextValue((TextValue[]) Arrays.copyOf(values, values.length));
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextValue.CombinedTextValue[size];
    }
}
