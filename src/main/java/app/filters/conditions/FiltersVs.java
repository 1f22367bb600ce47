/*
 * Value object holding a list of conditions, a clear-all flag and a condition builder, compared
 * and hashed by all three fields. EMPTY supplies an empty list, false, and a builder made with
 * false and the DEFAULT builder state.
 */
package app.filters.conditions;

import app.filter.condition.ConditionBuilderState;
import app.ui.lambdas.HashUtils;
import app.util.TrackedArrayList;

import kotlin.collections.EmptyList;

public final class FiltersVs {
    public static final FiltersVs EMPTY = new FiltersVs(new TrackedArrayList(EmptyList.INSTANCE), false, new ConditionBuilder(false, ConditionBuilderState.DEFAULT));
    public final TrackedArrayList conditions;
    public final boolean canClearAll;
    public final ConditionBuilder conditionBuilder;

    public FiltersVs(TrackedArrayList conditions, boolean canClearAll, ConditionBuilder conditionBuilder) {
        this.conditions = conditions;
        this.canClearAll = canClearAll;
        this.conditionBuilder = conditionBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FiltersVs) {
                FiltersVs filtersVs = (FiltersVs) obj;
                // Equality delegates to the list's and the builder's own equals and compares the
                // flag directly.
                if (!this.conditions.equals(filtersVs.conditions) || this.canClearAll != filtersVs.canClearAll || !this.conditionBuilder.equals(filtersVs.conditionBuilder)) {
                    return false;
                }
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, the same fields equals compares; the list's hash is
        // multiplied by 31 before combineHash mixes in the flag.
        return this.conditionBuilder.hashCode() + HashUtils.combineHash(this.conditions.hashCode() * 31, 31, this.canClearAll);
    }

    @Override
    public final String toString() {
        return "FiltersVs(conditions=" + this.conditions + ", canClearAll=" + this.canClearAll + ", conditionBuilder=" + this.conditionBuilder + ")";
    }
}
