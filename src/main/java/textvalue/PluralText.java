/*
 * A Text that resolves to an Android plural resource: quantity picks the plural form, and the Text
 * arguments, each resolved with the same Context, fill its placeholders. Equality needs the same
 * id, quantity and arguments.
 */
package textvalue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;


import app.ui.lambdas.HashUtils;

import countdown.ValueHolder;

import util.Hashing;

public final class PluralText extends Text {
    public final int pluralId;
    public final int quantity;
    public final ValueHolder arguments;

    public PluralText(int pluralId, int quantity, Text... arguments) {
        ValueHolder valueHolder=new ValueHolder((java.lang.Object)arguments);

        this.pluralId=pluralId;
        this.quantity=quantity;
        this.arguments=valueHolder;
    }

    @Override
    public final CharSequence resolve(Context context) {
        context.getClass();
        Object[] values = (Object[]) this.arguments.value;
        ArrayList list = new ArrayList(values.length);
        // Each element is cast to Text before resolving, so the holder must contain Text values;
        // an empty array yields an empty argument list.
        for (Object object : values) {
            list.add(((Text) object).resolve(context));
        }
        CharSequence[] sequences = (CharSequence[]) list.toArray(new CharSequence[0]);
        Object[] formatArgs = Arrays.copyOf(sequences, sequences.length);
        // quantity only selects the plural form; for the number to appear in the text it must also
        // be given as an argument.
        return context.getResources().getQuantityString(this.pluralId, this.quantity, formatArgs);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PluralText) {
                PluralText pluralText = (PluralText) o;
                if (this.pluralId == pluralText.pluralId && this.quantity == pluralText.quantity && this.arguments.equals(pluralText.arguments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.pluralId) * 31;
        // quantity is mixed into 31·pluralId by Hashing.combine before the arguments' hash is
        // added.
        int combined = Hashing.combine(this.quantity, iHashCode, 31);
        return this.arguments.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return HashUtils.newBuilder("Plural(id=", this.pluralId, ", quantity=", this.quantity, ", arguments=").append(this.arguments).append(")").toString();
    }
}
