/*
 * Stored callback that forwards its condition item's id to FiltersActions: kind 0 calls
 * onConditionSelected, every other kind calls onConditionChanged, and both return Unit.
 */
package app.filters.conditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterActionLambda implements Function0 {
    public final int kind;
    public final FiltersActions callback;
    public final ConditionItem item;

    public FilterActionLambda(FiltersActions callback, ConditionItem conditionItem, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = conditionItem;
    }

    @Override
    public Object invoke() {
        // The id is read from the item when invoked, not when the lambda is built.
        switch (this.kind) {
            case 0:
                this.callback.onConditionSelected(this.item.getConditionId());
                return Unit.INSTANCE;
            default:
                this.callback.onConditionChanged(this.item.getConditionId());
                return Unit.INSTANCE;
        }
    }
}
