/*
 * Rebuilds a TextValue.Resource from a parcel laid out as an int, a count, that many TextValue
 * entries, a TextStyle and an int flag.
 */
package com.evrilin.design.value;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;

public final class ResourceTextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        // The first int becomes the constructor's first argument and is read before the count.
        int readInt = source.readInt();
        // The second int is the entry count; a count of zero or less reads no entries.
        IntProgression progression = kotlin.ranges.RangesKt.until(0, source.readInt());
        ArrayList arrayList = new ArrayList();
        IntIterator it = progression.iterator();
        while (it.hasNext()) {
            it.nextInt();
            Object readParcelable = source.readParcelable(TextValue.class.getClassLoader());
            // Null entries and entries that are not TextValue are skipped, so the array can be
            // shorter than the count.
            TextValue value = readParcelable instanceof TextValue ? (TextValue) readParcelable : null;
            if (value != null) {
                arrayList.add(value);
            }
        }
        TextValue[] values = (TextValue[]) arrayList.toArray(new TextValue[0]);
        TextStyle textStyle = (TextStyle) source.readParcelable(TextStyle.class.getClassLoader());
        // The flag is read last, after the style; only the value 1 gives true, and 0, 2 or any
        // other int gives false.
        return new TextValue.Resource(readInt, (TextValue[]) Arrays.copyOf(values, values.length), textStyle, source.readInt() == 1);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextValue.Resource[size];
    }
}
