/*
 * Value type for a horizontal anchor, compared and hashed by id and index together, so equal pairs
 * taken from separately built AnchorSets match each other and collide as keys.
 */
package app.lambdas;

public final class HorizontalAnchor {
    public final Integer id;
    public final int index;

    public HorizontalAnchor(Integer id, int index) {
        this.id = id;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof HorizontalAnchor) {
            HorizontalAnchor that = (HorizontalAnchor) other;
            if (this.id.equals(that.id) && this.index == that.index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // id must be non-null here and in equals. Example: id 3 with index 0 gives 3*31+0 = 93.
        int result = this.id.hashCode();
        return Integer.hashCode(this.index) + result * 31;
    }

    @Override
    public String toString() {
        return "HorizontalAnchor(id=" + this.id + ", index=" + this.index + ")";
    }
}
