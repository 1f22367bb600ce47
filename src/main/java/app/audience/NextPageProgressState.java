/*
 * List row state for a next-page load in progress, carrying the items loaded so far.
 */
package app.audience;

import com.google.android.gms.internal.measurement.r4_2;

import java.util.List;

public final class NextPageProgressState extends ItemRow {
    /**
     * No constructor sets this public field; it must be assigned before equals or hashCode is
     * called, since both dereference it.
     */
    public List items;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NextPageProgressState) && this.items.equals(((NextPageProgressState) obj).items);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return r4_2.k("NextPageProgress(items=", ")", this.items);
    }
}
