/*
 * Value pair of a start index and a length, with equality, hashing and printing over both fields.
 */
package app.messaging;

import format.StringHelper;

public final class MatchRange {

    public final int index;
    public final int len;

    public MatchRange(int i, int i2) {
        this.index = i;
        this.len = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchRange)) {
            return false;
        }
        MatchRange range = (MatchRange) obj;
        // Both fields must match; same index with a different length counts as a different range.
        return this.index == range.index && this.len == range.len;
    }

    public final int hashCode() {
        // Standard 31-multiplier hash: index 2, len 5 gives 2*31+5 = 67.
        return Integer.hashCode(this.len) + ((Integer.hashCode(this.index) * 31));
    }

    public final String toString() {
        return StringHelper.concat("MatchRange(index=", this.index, ", len=", this.len, ")");
    }
}
