/*
 * Calls the renew button composable for a cancelled trial or for a cancelled plan. It passes the
 * captured plan state and the Function0 callback. It is invoked as a Kotlin Function2 with a
 * composer and an Integer, and returns Unit.
 */
package app.billing.plan;

import app.callbacks.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 selects the cancelled-trial button, and every other value selects the cancelled-plan
 * button.
 */
public final class ActionWithCallbackLambda implements Function2 {
    public final ManageSubscriptionPlanViewState planState;
    public final Function0 callback;
    public final int kind;

    public ActionWithCallbackLambda(ManageSubscriptionPlanViewState state, Function0 func, int i, int kind) {
        this.kind = kind;
        planState = state;
        callback = func;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final a1.s_2 composer = (a1.s_2)o;
                ((Integer)o2).intValue();
                final int changed = ComposeUtils.changedFlags(1);
                // The callback is handed over unchanged, so when and whether it runs is decided by
                // the composable.
                ManageSubscriptionComposables.renewCancelledTrialButton(this.planState, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                final a1.s_2 composer = (a1.s_2)o;
                ((Integer)o2).intValue();
                final int changed = ComposeUtils.changedFlags(1);
                ManageSubscriptionComposables.renewCancelledPlanButton(this.planState, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
