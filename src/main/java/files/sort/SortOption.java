/*
 * Immutable pair of a sort field and a direction.
 */
package files.sort;

import errors.ErrorReporter2;

public final class SortOption {
    public final SortField field;
    public final SortDirection direction;

    public SortOption(SortField field, SortDirection direction) {
        this.field = field;
        this.direction = direction;
    }

    /**
     * Returns a new option with the same field and the other direction and leaves this one
     * unchanged, so calling it twice gives back the original field and direction.
     */
    public final SortOption reversed() {
        switch (this.direction) {
            case ASC: {
                return new SortOption(this.field, SortDirection.DESC);
            }
            case DESC: {
                return new SortOption(this.field, SortDirection.ASC);
            }
            default: {
                ErrorReporter2.noWhenBranchMatched();
                return null;
            }
        }
    }
}
