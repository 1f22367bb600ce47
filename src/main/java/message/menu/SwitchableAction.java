/*
 * Click handler with two behaviours picked by $variant. Variant 0 runs a MessageMenuAction's
 * factory and then hides the menu, and any other value forwards the captured values to
 * PopupController.update. Fields are typed Object and cast per branch, so the constructor
 * arguments must match the variant's types, or invoke throws ClassCastException.
 */
package message.menu;

import app.ui.lambdas.OfficialPartnerLambda;

import app.ui.lambdas.PopupController;

import direction.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableAction implements Function0 {
    public final int $variant;
    public final long $chatId;
    public final Object $listener;
    public final Object $menuState;
    public final Object $text;
    public final Object $owner;

    public SwitchableAction(Object owner, Object listener, Object text, long chatId, Object menuState, int variant) {
        this.$variant = variant;
        this.$owner = owner;
        this.$listener = listener;
        this.$text = text;
        this.$chatId = chatId;
        this.$menuState = menuState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$variant) {
            // The action runs first and the menu is hidden only after it returns, so if the
            // factory throws, the menu stays visible.
            case 0:
                ((MessageMenuAction) this.$owner).factory.invoke((MenuCallbacks) this.$listener, (String) this.$text, Long.valueOf(this.$chatId));
                ((MenuVisibility) this.$menuState).setVisible(false);
                break;
            default:
                ((PopupController) this.$owner).update((Function0) this.$listener, (OfficialPartnerLambda) this.$text, this.$chatId, (LayoutDirection) this.$menuState);
                break;
        }
        return Unit.INSTANCE;
    }
}
