/*
 * Pairs a text with a list of ranges; both fields take part in equals, hashCode and toString.
 */
package app.messaging;

import java.util.ArrayList;

public final class TextMatch {

    public final String text;
    /**
     * Raw ArrayList kept by reference, so later changes by the caller alter this match and its
     * hash.
     */
    public final ArrayList ranges;

    public TextMatch(String str, ArrayList arrayList) {
        this.text = str;
        this.ranges = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TextMatch) && this.text.equals(((TextMatch) obj).text) && this.ranges.equals(((TextMatch) obj).ranges);
    }

    public final int hashCode() {
        // Hash is the text hash times 31 plus the ranges list hash.
        return this.ranges.hashCode() + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "Match(text=" + this.text + ", ranges=" + this.ranges + ")";
    }
}
