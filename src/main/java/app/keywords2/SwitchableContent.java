/*
 * Composable lambda that draws either the any-word option or a done button, passing the same
 * modifier, enabled flag and click action to each. Variant 0 calls AppHelpers.AnyWordOption with
 * flags 7, and any other variant calls FilterSheets.DoneButton with flags 1, each passed through
 * a1.c_2.l. The incoming integer is null-checked and otherwise ignored.
 */
package app.keywords2;

import app.callbacks.s_2;

import app.filter.condition.FilterSheets;
import app.util6.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import filter.combinators.p_2;

public final class SwitchableContent implements Function2 {
    public final int variant;
    public final p_2 content;
    public final boolean enabled;
    public final Function0 onClick;

    public SwitchableContent(p_2 modifier, boolean z, Function0 function0, int i, int i2) {
        // The last constructor argument picks the variant.
        this.variant = i2;
        this.content = modifier;
        this.enabled = z;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                AppHelpers.AnyWordOption(a1.c_2.l(7), composer, this.onClick, this.content, this.enabled);
                return Unit.INSTANCE;
            default:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                FilterSheets.DoneButton(a1.c_2.l(1), composer2, this.onClick, this.content, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
