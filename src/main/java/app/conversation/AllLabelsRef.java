/*
 * A stateless label reference meaning every label, with string id "all"; every instance compares
 * equal to every other.
 */
package app.conversation;

public final class AllLabelsRef implements LabelRef {
    public static final AllLabelsRef instance = new AllLabelsRef();

    @Override
    public final String asStringId() {
        return "all";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllLabelsRef)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed because equals treats all instances as equal, so they must all share one hash.
        return 1951051664;
    }

    @Override
    public final String toString() {
        return "All";
    }
}
