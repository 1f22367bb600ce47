/*
 * Two-valued alignment used by the snappers. align gives an item's target position on the main
 * axis: centred for CENTER, 0 for START.
 */
package layout.snap;

public final class Alignment {
    public static final Alignment CENTER = new Alignment(0);
    public static final Alignment START = new Alignment(1);
    /**
     * Kind 0 is centre; any other value behaves as start in both align and toString.
     */
    public final int kind;

    public Alignment(int kind) {
        this.kind = kind;
    }

    public final int align(int i, int i2, int i3, int i4) {
        switch (this.kind) {
            case 0:
                // Halves are truncated separately: a 100-pixel viewport, 20-pixel item and zero
                // paddings give 50 - 10 = 40.
                return ((i - i3) - i4) / 2 - i2 / 2;
            default:
                return 0;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Center";
            default:
                return "Start";
        }
    }
}
