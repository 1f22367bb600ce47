/*
 * Open context-menu status carrying the packed offset at which the menu opened; equality and text
 * form go through t1.b_2 helpers.
 */
package app.contextmenu;

public final class OpenStatus extends EmptyResult {
    public final long offset;

    public OpenStatus(long offset) {
        this.offset = offset;
        // Both packed float coordinates are NaN, i.e. the offset is unspecified.
        if ((offset & 0x7fffffff7fffffffL) == 9205357640488583168L) {
            // The offset has already been stored before this check runs.
            f0.a_2.c("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OpenStatus)) {
            return false;
        }
        // Compares through t1.b_2.b, while hashCode works on the raw bits.
        return t1.b_2.b(this.offset, ((OpenStatus) obj).offset);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        return "Open(offset=" + t1.b_2.h(this.offset) + ")";
    }
}
