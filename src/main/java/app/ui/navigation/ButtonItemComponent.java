/*
 * A two-argument function that renders PromoScreensKt.ResultContent with a stored result and click
 * action. Which constructor built it fixes kind, and kind decides whether the caller's flags or
 * fixed flags reach ResultContent.
 */
package app.ui.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.result.AutomationListResult;

public final class ButtonItemComponent implements Function2 {
    public final int kind;
    public final AutomationListResult content;
    public final Function0 action;

    public ButtonItemComponent(AutomationListResult content, Function0 action) {
        this.kind = 0;
        this.content = content;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        a1.s_2 composer = (a1.s_2) p1;
        Integer changed = (Integer) p2;
        // Kind 0 comes from the two-argument constructor and forwards the caller's flags; kind 1
        // comes from the three-argument one, ignores the second argument and passes a1.c_2.l(1)
        // instead.
        switch (kind) {
            case 0: {
                // With changed 2, (2 & 3) == 2 makes the second test false; with 3 or 0 it is
                // true.
                int intValue = changed;
                // runs the content only when the composer cannot skip it
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    PromoScreensKt.ResultContent(this.content, this.action, composer, 0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = a1.c_2.l(1);
                PromoScreensKt.ResultContent(this.content, this.action, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The changed parameter is not stored; only kind 1 marks this form.
     */
    public ButtonItemComponent(AutomationListResult content, Function0 action, int changed) {
        this.kind = 1;
        this.content = content;
        this.action = action;
    }
}
