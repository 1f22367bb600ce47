/*
 * Rebuilds a TextValue.Chars from a parcel holding a char sequence followed by an optional
 * TextStyle.
 */
package com.evrilin.design.value;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class TextCharsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        // Arguments run left to right, so the text is read before the style marker; a marker of 0
        // means no style follows and gives null, any other value means a TextStyle is read next.
        return new TextValue.Chars(
                (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                (TextStyle) (source.readInt() == 0 ? null : TextStyle.CREATOR.createFromParcel(source)));
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextValue.Chars[size];
    }
}
