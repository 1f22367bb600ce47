/*
 * Carries one open thread count as an UntypedValueDecoder value, with equality and hash taken from
 * the count alone; the instanceof test in equals keeps it unequal to a NoFilter holding the same
 * number.
 */
package app.conversation.filter;

import app.compose.support.UntypedValueDecoder;
import strings.HashUtils;

public final class Unassigned extends UntypedValueDecoder {
    public final int openThreadCount;

    public Unassigned(int openThreadCount) {
        this.openThreadCount = openThreadCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof Unassigned && openThreadCount == ((Unassigned) obj).openThreadCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(openThreadCount);
    }

    @Override
    public String toString() {
        return HashUtils.wrap(openThreadCount, "Unassigned(openThreadCount=", ")");
    }
}
