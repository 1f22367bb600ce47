/*
 * List row state for a failed next-page load that keeps the items loaded so far together with the
 * error; equals and hashCode dereference both fields, so neither may be null.
 */
package app.audience;

import java.util.List;

public final class NextPageErrorState extends ItemRow {
    public final List items;
    public final Throwable cause;

    public NextPageErrorState(List list, Throwable ex) {
        this.items = list;
        this.cause = ex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NextPageErrorState) && this.items.equals(((NextPageErrorState) obj).items) && this.cause.equals(((NextPageErrorState) obj).cause);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: an items hash of 3 with a cause hash of 7 gives 3*31 + 7 = 100.
        return this.cause.hashCode() + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NextPageError(items=" + this.items + ", ex=" + this.cause + ")";
    }
}
