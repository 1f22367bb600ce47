/*
 * Immutable wrapper around a tracked field list. Equality, hash and string form all come from that
 * list alone, so two instances holding equal lists are interchangeable.
 */
package app.fieldselect;

import app.util.TrackedArrayList;

public final class SearchResults extends com.bumptech.glide.c_2 {
    public final TrackedArrayList fields;

    public SearchResults(TrackedArrayList trackedArrayList) {
        this.fields = trackedArrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SearchResults) && this.fields.equals(((SearchResults) obj).fields);
    }

    public final int hashCode() {
        return this.fields.hashCode();
    }

    public final String toString() {
        return "SearchResults(fields=" + this.fields + ")";
    }
}
