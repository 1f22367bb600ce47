/*
 * Orders two objects by the Comparable key the selector returns for each, and lets
 * AppUtils.compareNullable compare the keys.
 */
package files.sort;

import java.util.Comparator;

import app.util3.AppUtils;

import kotlin.jvm.functions.Function1;

public final class SelectorComparator implements Comparator {
    public final int descending;
    public final Function1 selector;

    public SelectorComparator(Function1 selector, int descending) {
        this.descending = descending;
        this.selector = selector;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.descending) {
            case 0: {
                Function1 selector = this.selector;
                return AppUtils.compareNullable((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
            }
            // Any nonzero descending value, not only 1, swaps the keys: for keys 2 and 5 the call
            // becomes compareNullable(5, 2).
            default: {
                Function1 selector = this.selector;
                return AppUtils.compareNullable((Comparable) selector.invoke(second), (Comparable) selector.invoke(first));
            }
        }
    }
}
