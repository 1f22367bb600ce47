/*
 * Zero-argument function that, when invoked, wraps the category's title in a ComposableAction,
 * passes it to the stored callback and returns Unit. The title is read at invoke time, not at
 * construction, so it reflects the category object held then.
 */
package app.livechat.filter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterBuilderInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final FilterCategory category;

    public FilterBuilderInvoker(Function1 function1, FilterCategory filterCategory, int i) {
        this.kind = i;
        this.callback = function1;
        this.category = filterCategory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unit is returned to meet the Function0 contract, since the callback's own result is
        // discarded.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.callback.invoke(new ComposableAction(this.category.getTitle()));
                return unit;
            default:
                this.callback.invoke(new ComposableAction(this.category.getTitle()));
                return unit;
        }
    }
}
