/*
 * List row state holding the loaded items and a fresh flag; it equals another only when both the
 * item list and the flag match.
 */
package app.audience;

import java.util.ArrayList;

public final class Loaded extends ItemRow {
    public final ArrayList items;
    public final boolean fresh;

    public Loaded(ArrayList arrayList, boolean fresh) {
        this.items = arrayList;
        this.fresh = fresh;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Loaded) && this.items.equals(((Loaded) obj).items) && this.fresh == ((Loaded) obj).fresh;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: an items hash of 5 with fresh true gives 5*31 + 1231 = 1386.
        return Boolean.hashCode(this.fresh) + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Data(items=" + this.items + ", fresh=" + this.fresh + ")";
    }
}
