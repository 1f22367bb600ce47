/*
 * Calls the price-section or plan-section composable with the captured plan view state when
 * invoked as a Kotlin Function2 with a composer and an Integer, and returns Unit.
 */
package app.billing.plan;

import app.callbacks.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The kind set at construction fixes the branch for every call: 0 goes to the price section and
 * any other value goes to the plan section.
 */
public final class ActionLambda implements Function2 {
    public final ManageSubscriptionPlanViewState planState;
    public final int kind;

    public ActionLambda(ManageSubscriptionPlanViewState state, int changedBitsSafe, int kind) {
        this.kind = kind;
        this.planState = state;
    }

    @Override
    public final Object invoke(Object o2, Object o3) {
        switch (this.kind) {
            case 0: {
                // Both arguments are cast, so a caller passing anything other than the composer
                // type and an Integer fails with ClassCastException.
                final a1.s_2 composer = (a1.s_2)o2;
                ((Integer)o3).intValue();
                final int changedBitsSafe = ComposeUtils.changedFlags(1);
                ManageSubscriptionComposables.priceSection(planState, composer, changedBitsSafe);
                return Unit.INSTANCE;
            }
            default: {
                final a1.s_2 composer = (a1.s_2)o2;
                ((Integer)o3).intValue();
                final int changedBitsSafe2 = ComposeUtils.changedFlags(1);
                ManageSubscriptionComposables.planSection(planState, composer, changedBitsSafe2);
                return Unit.INSTANCE;
            }
        }
    }
}
