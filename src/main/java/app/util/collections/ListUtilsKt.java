/*
 * List helpers: copying a list without its nulls, joining items into one string, and two helpers
 * that only throw.
 */
package app.util.collections;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.PublishedApi;
import kotlin.jvm.functions.Function1;

public abstract class ListUtilsKt {
    /**
     * Copies the non-null items, in their original order, into a new list sized to the input,
     * leaving the input unchanged; an empty input yields an empty list.
     */
    public static final ArrayList filterNotNull(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            if (obj != null) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    /**
     * No prefix or postfix is added, since both bracketing appends are empty. Example with mask 33
     * (default separator, no transform): ["a", null, 'b', 3] gives "a, null, b, 3".
     */
    public static String joinToString(List list, String str, Function1 function1, int i) {
        // Bit 0 of the mask selects the default separator, bit 5 drops the transform.
        if ((i & 1) != 0) {
            str = ", ";
        }
        Function1 function12 = (i & 32) != 0 ? null : function1;
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int size = list.size();
        int i3 = 0;
        for (int index = 0; index < size; index++) {
            Object obj = list.get(index);
            i3++;
            // i3 counts the items seen, so the separator goes before every item except the first,
            // and an empty list returns "".
            if (i3 > 1) {
                sb.append((CharSequence) str);
            }
            // When a transform is kept, it decides the text for every item, nulls included.
            if (function12 != null) {
                sb.append((CharSequence) function12.invoke(obj));
            } else if (obj == null) {
                sb.append((CharSequence) null);
            } else if (!(obj instanceof CharSequence)) {
                if (obj instanceof Character) {
                    sb.append(((Character) obj).charValue());
                } else {
                    sb.append((CharSequence) String.valueOf(obj));
                }
            } else {
                sb.append((CharSequence) obj);
            }
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    @PublishedApi
    public static final Void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    @PublishedApi
    public static final void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }
}
