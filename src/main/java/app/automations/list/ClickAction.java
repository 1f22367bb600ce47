/*
 * Adapts a one-argument callback into a no-argument Function0 bound to one TemplateObraVio.
 * Invoking it passes the item's payload, an AutomationCardType, to onClick and returns
 * Unit.INSTANCE. ItemRow creates one per row, with variant 0 or 1.
 */
package app.automations.list;

import automation.cards.AutomationCardType;
import automation.cards.TemplateObraVio;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final int variant;
    public final Function1 onClick;
    public final TemplateObraVio item;

    public ClickAction(Function1 function1, TemplateObraVio templateObraVio, int i) {
        this.variant = i;
        this.onClick = function1;
        this.item = templateObraVio;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        TemplateObraVio templateObraVio = this.item;
        Function1 function1 = this.onClick;
        // Both branches run the same steps, so variant 0, 1 or any other value leads to the same
        // call.
        switch (i) {
            case 0:
                AutomationCardType automationCardType = templateObraVio.payload;
                function1.invoke(automationCardType);
                break;
            default:
                AutomationCardType automationCardType2 = templateObraVio.payload;
                function1.invoke(automationCardType2);
                break;
        }
        return Unit.INSTANCE;
    }
}
