/*
 * Value object for a comment keyword filter that pairs a match mode with a keyword list, and bases
 * equality and hashing on both. DEFAULT starts with SpecificWords and an empty list.
 */
package app.keywords2;

import app.util.TrackedArrayList;

import kotlin.collections.EmptyList;

public final class CommentFilter {
    public static final CommentFilter DEFAULT = new CommentFilter(MatchMode.SpecificWords, new TrackedArrayList(EmptyList.INSTANCE));

    /**
     * the value of the selection
     */
    public final MatchMode mode;

    public final TrackedArrayList keywords;

    public CommentFilter(MatchMode matchMode, TrackedArrayList trackedArrayList) {
        // A null mode throws NullPointerException; keywords are not checked.
        matchMode.getClass();
        this.mode = matchMode;
        this.keywords = trackedArrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (obj instanceof CommentFilter) {
                CommentFilter commentFilter = (CommentFilter) obj;
                // Modes compare by identity, which is enough for enum constants, and keywords
                // compare with equals.
                if (this.mode != commentFilter.mode || !this.keywords.equals(commentFilter.keywords)) {
                    z = false;
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // The mode hash times 31 plus the keyword hash, so equal filters give equal hashes.
        return this.keywords.hashCode() + (this.mode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed label reads CommentContainsVs and calls the mode "selection".
        return "CommentContainsVs(selection=" + this.mode + ", keywords=" + this.keywords + ")";
    }
}
