/*
 * Holds one open thread count as an UntypedValueDecoder value; equality and hashing use only that
 * count, so NoFilter(3) equals any other NoFilter(3) but never an Unassigned(3).
 */
package app.conversation.filter;

import app.compose.support.UntypedValueDecoder;
import strings.HashUtils;

public final class NoFilter extends UntypedValueDecoder {
    public final int openThreadCount;

    public NoFilter(int openThreadCount) {
        this.openThreadCount = openThreadCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof NoFilter && openThreadCount == ((NoFilter) obj).openThreadCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(openThreadCount);
    }

    @Override
    public String toString() {
        return HashUtils.wrap(openThreadCount, "NoFilter(openThreadCount=", ")");
    }
}
