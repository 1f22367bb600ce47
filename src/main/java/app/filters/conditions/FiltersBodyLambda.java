/*
 * Compose content lambda with two behaviours picked by kind. Kind 0 receives a BoxScope, a
 * composer and changed flags, and renders AddFilterSection for the held state and callbacks. Any
 * other kind ignores its first argument and renders one ClearIconButton per condition in the
 * state. Each button gets two remembered FilterActionLambdas, one reporting a change and one a
 * selection.
 */
package app.filters.conditions;

import app.callbacks.Composer;
import app.layout.BoxScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FiltersBodyLambda implements Function3 {
    public final int kind;
    public final FiltersVs state;
    public final FiltersActions callback;

    public FiltersBodyLambda(FiltersVs state, FiltersActions callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                BoxScope Box = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // When the caller left the flag bits for Box unset, the composer is asked whether
                // Box changed, and the answer is recorded in the flags before the skip check.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(Box) ? 4 : 2;
                }
                // shouldExecute decides from the flags whether to compose; otherwise
                // skipToGroupEnd keeps the earlier output for this group.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    FiltersComposablesKt.AddFilterSection(this.state, this.callback,
                            androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.c, Box),
                            composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (17 & intValue2) != 16)) {
                    for (ConditionItem conditionItem : (Iterable<ConditionItem>) this.state.conditions) {
                        FiltersActions actions = this.callback;
                        boolean changed = composer2.changed(actions) | composer2.changed(conditionItem);
                        // Remembered values are read by slot position, so this read and the one
                        // below must keep this order on every pass; a lambda is rebuilt only when
                        // the callbacks or the item changed or the slot is empty.
                        Object remembered = composer2.rememberedValue();
                        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            remembered = new FilterActionLambda(actions, conditionItem, 1);
                            composer2.updateRememberedValue(remembered);
                        }
                        boolean changed2 = composer2.changed(actions) | composer2.changed(conditionItem);
                        Object remembered2 = composer2.rememberedValue();
                        if (changed2 || remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            remembered2 = new FilterActionLambda(actions, conditionItem, 0);
                            composer2.updateRememberedValue(remembered2);
                        }
                        // The change lambda (kind 1) is passed first and the select lambda (kind
                        // 0) second.
                        FiltersComposablesKt.ClearIconButton(conditionItem, (Function0) remembered, (Function0) remembered2, null, composer2, 0);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
