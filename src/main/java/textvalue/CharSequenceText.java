/*
 * A Text whose value is a fixed character sequence kept in a ValueHolder; resolve hands it back
 * unchanged, and equality, hashing and toString go through the holder.
 */
package textvalue;

import android.content.Context;

import countdown.ValueHolder;

public final class CharSequenceText extends textvalue.Text {

    public final ValueHolder text;

    public CharSequenceText(CharSequence charSequence) {
        // getClass() throws NullPointerException for null, so a null sequence is rejected here;
        // resolve does the same for the context, which it otherwise ignores.
        charSequence.getClass();

        ValueHolder valueHolder = new ValueHolder(charSequence);
        this.text=valueHolder;
    }

    @Override
    public final CharSequence resolve(Context context) {
        context.getClass();

        return (CharSequence)(this.text.value);
    }

    @Override
    public final boolean equals(Object textVal) {
        if (this != textVal) {
            if (textVal instanceof CharSequenceText) {
                CharSequenceText charSequenceText = (CharSequenceText) textVal;
                if (this.text.equals(charSequenceText.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "Chars(value=" + this.text + ")";
    }
}
