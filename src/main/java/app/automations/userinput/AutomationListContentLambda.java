/*
 * A composable body with two modes, chosen by the kind field, that takes a composer and a
 * changed-flags integer and returns Unit in both. Kind 0 comes from the four-argument constructor
 * and draws a ThemedSurface with two remembered slots: one built from the state and callbacks, and
 * one from MetaConnectCallbacks over all four captured values. Kind 1 comes from the five-argument
 * constructor and forwards straight to AutomationComposables.renderScreen with the same captured
 * values.
 */
package app.automations.userinput;

import app.compose5.ComposeComponentsKt;
import composables.ComposableLambdas;
import app.callbacks.ComposeUtils;
import composeruntime.UiComposer;
import confirm.ConfirmAction;
import app.contextmenu2.ComposableLambdaBody;
import header.HeaderState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AutomationListContentLambda implements Function2 {
    public final int kind;
    public final AutomationListState state;
    public final AutomationListCallbacks callbacks;
    public final HeaderState navigator;
    public final ConfirmAction confirmAction;

    /**
     * Always selects kind 1, whatever flags holds, and takes the captured values in a different
     * order than the other constructor.
     */
    public AutomationListContentLambda(AutomationListState state, HeaderState navigator, ConfirmAction confirmAction, AutomationListCallbacks callbacks, int flags) {
        this.kind = 1;
        this.state = state;
        this.navigator = navigator;
        this.confirmAction = confirmAction;
        this.callbacks = callbacks;
    }

    public AutomationListContentLambda(AutomationListState state, AutomationListCallbacks callbacks, HeaderState navigator, ConfirmAction confirmAction) {
        this.kind = 0;
        this.state = state;
        this.callbacks = callbacks;
        this.navigator = navigator;
        this.confirmAction = confirmAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        Integer num;
        UiComposer composer;

        switch (this.kind) {
            // Handles kind 0 and any other value except 1.
            default:
                composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                // The low bit, and whether the low two bits equal 2, let the composer decide
                // between drawing and skipping. For example, flags 2 makes (flags & 3) != 2 false,
                // which allows the whole group to be skipped through skipToGroupEnd.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The first slot gets only the state and callbacks, while the second also
                    // needs the navigator and confirmAction. Each slot is registered under its own
                    // fixed key.
                    ComposeComponentsKt.ThemedSurface(null, null, ComposableLambdas.rememberComposableFunction(-1666519585, new ComposableLambdaBody(9, state, callbacks), composer), null, ComposableLambdas.rememberComposableFunction(1793383304, new MetaConnectCallbacks(callbacks, state, navigator, confirmAction), composer), composer, 384, 32763);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                composer = (UiComposer) obj;
                num = (Integer) obj2;
                // The incoming integer is only null-checked; the flags passed on come from
                // updateChangedFlags(1), not from it.
                num.getClass();
                changedFlags = ComposeUtils.updateChangedFlags(1);
                AutomationComposables.renderScreen(this.state, navigator, confirmAction, callbacks, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
