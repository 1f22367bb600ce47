/*
 * A FreeState variant that carries one int, block, and compares and hashes by that value alone.
 */
package app.limits;

/**
 * Состояние блокировки.
 */
public final class FreeBlock extends FreeState {

    public final int block;

    public FreeBlock(final int block) {
        this.block = block;
    }

    /**
     * Напечатать.
     */
    public String toString() {
        return "FreeBlock(block=" + this.block + ")";
    }

    /**
     * Хеш.
     */
    public int hashCode() {
        // Integer.hashCode returns the value itself, so block 7 hashes to 7.
        return Integer.hashCode(this.block);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FreeBlock)) {
            return false;
        }
        final FreeBlock that = (FreeBlock) other;

        return this.block == that.block;
    }
}
