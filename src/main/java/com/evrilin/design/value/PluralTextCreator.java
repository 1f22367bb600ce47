/*
 * Rebuilds a TextValue.Plural from a parcel laid out as two ints, a count, that many TextValue
 * entries and then a TextStyle.
 */
package com.evrilin.design.value;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;

public final class PluralTextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        // The two leading ints go, in this order, to the first two constructor arguments; swapping
        // the reads would swap them.
        int readInt = source.readInt();
        int readInt2 = source.readInt();
        // The third int is the entry count; a count of zero or less reads no entries.
        IntProgression progression = kotlin.ranges.RangesKt.until(0, source.readInt());
        ArrayList arrayList = new ArrayList();
        IntIterator it = progression.iterator();
        while (it.hasNext()) {
            it.nextInt();
            // Null entries and entries that are not TextValue are skipped, so with a count of 2
            // and one null entry the plural gets one argument.
            Object readParcelable = source.readParcelable(TextValue.class.getClassLoader());
            TextValue value = readParcelable instanceof TextValue ? (TextValue) readParcelable : null;
            if (value != null) {
                arrayList.add(value);
            }
        }
        TextValue[] values = (TextValue[]) arrayList.toArray(new TextValue[0]);
        // The style must be read after all entries, because it follows them in the parcel; it may
        // come back null.
        TextStyle textStyle = (TextStyle) source.readParcelable(TextStyle.class.getClassLoader());
        return new TextValue.Plural(readInt, readInt2, (TextValue[]) Arrays.copyOf(values, values.length), textStyle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextValue.Plural[size];
    }
}
