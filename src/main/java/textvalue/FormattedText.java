/*
 * A Text that resolves to an Android string resource formatted with other Text values. Each
 * argument is resolved first with the same Context, so arguments may themselves be formatted
 * texts.
 */
package textvalue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;


import countdown.ValueHolder;

public final class FormattedText extends textvalue.Text {

    public final int formatId;
    public final ValueHolder arguments;

    public FormattedText(int formatId, Text... args) {
        ValueHolder valueHolder=new ValueHolder(args);
        this.formatId=formatId;
        this.arguments=valueHolder;
    }

    @Override
    public final CharSequence resolve(Context context) {
        // Throws NullPointerException for a null context before any argument is resolved.
        context.getClass();
        textvalue.Text[] values = (textvalue.Text[]) this.arguments.value;
        ArrayList list = new ArrayList(values.length);

        // Arguments are resolved in order and each fills the matching format placeholder of
        // getString; with no arguments an empty array is passed.
        for (textvalue.Text text : values) {
            list.add(text.resolve(context));
        }
        CharSequence[] sequences = (CharSequence[]) list.toArray(new CharSequence[0]);
        Object[] formatArgs = Arrays.copyOf(sequences, sequences.length);
        return context.getResources().getString(this.formatId, formatArgs);
    }

    @Override
    public final boolean equals(Object textVal) {
        if (this != textVal) {
            if (textVal instanceof FormattedText) {
                FormattedText textValue = (FormattedText) textVal;
                if (this.formatId == textValue.formatId && this.arguments.equals(textValue.arguments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so formatId 5 gives 155 plus the arguments'
        // hash.
        int iHashCode = Integer.hashCode(this.formatId) * 31;
        return this.arguments.hashCode() + iHashCode;
    }

    @Override
    public final String toString() {
        return "Resource(id=" + this.formatId + ", arguments=" + this.arguments + ")";
    }
}
