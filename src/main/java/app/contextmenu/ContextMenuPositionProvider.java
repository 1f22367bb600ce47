package app.contextmenu;

public final class ContextMenuPositionProvider implements n3.y_2 {
    public final long offset;

    public ContextMenuPositionProvider(long offset) {
        this.offset = offset;
    }

    /**
     * Adds the stored offset to the anchor bounds on each axis. Only x takes the layout direction
     * into account, while y always passes true.
     */
    @Override
    public final long a(j3.k_2 bounds, long size, j3.m_2 direction, long contentSize) {
        // Position is packed as x in the high 32 bits and y in the low 32 bits.
        int x = ug.c_2.j(bounds.a + (((int) (this.offset >> 32))), ((int) (contentSize >> 32)), ((int) (size >> 32)), direction == j3.m_2.Ltr);
        int y = ug.c_2.j(bounds.b + (((int) (this.offset & 0xFFFFFFFFL))), ((int) (contentSize & 0xFFFFFFFFL)), ((int) (size & 0xFFFFFFFFL)), true);
        // y is masked to 32 bits so a negative y cannot spill into x. For example, x=10 and y=-1
        // give 0x0000000AFFFFFFFF.
        return ((long) y) & 4294967295L | (((long) x) << 32);
    }
}
