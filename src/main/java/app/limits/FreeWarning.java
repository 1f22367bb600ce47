/*
 * A FreeState variant carrying two ints, warning and block, compared field by field and hashed as
 * warning*31 + block.
 */
package app.limits;

/**
 * Состояние предупреждения.
 */
public final class FreeWarning extends FreeState {

    public final int warning;

    public final int block;

    /**
     * No relation between warning and block is checked; any pair of ints is accepted.
     */
    public FreeWarning(final int warning, final int block) {
        this.warning = warning;
        this.block = block;
    }

    /**
     * Напечатать предупреждение.
     */
    public String toString() {
        return "FreeWarning(warning=" + this.warning + ", block=" + this.block + ")";
    }

    /**
     * Хеш.
     */
    public int hashCode() {
        // For example, warning 2 and block 5 hash to 2*31 + 5 = 67.
        return Integer.hashCode(this.warning) * 31 + Integer.hashCode(this.block);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FreeWarning)) {
            return false;
        }
        final FreeWarning that = (FreeWarning) other;
        if (this.warning != that.warning) {
            return false;
        }
        return this.block == that.block;
    }
}
