/*
 * Calls the next-payment section composable with a subscription state and a caption string when
 * invoked as a Kotlin Function2 with a composer and an Integer. All three branches of the switch
 * make the same call with the same captured values, so kind does not change what is called.
 */
package app.billing.plan;

import app.callbacks.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The fields are set once in the constructor and read on every invocation, so one instance can be
 * invoked repeatedly with the same state and text.
 */
public final class ActionWithTextLambda implements Function2 {
    public final String text;
    public final SubscriptionState subscriptionState;
    public final int kind;

    public ActionWithTextLambda(SubscriptionState state, String text, int i, int kind) {
        this.kind = kind;
        subscriptionState = state;
        this.text = text;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(final Object o, final Object o2) {
        // Each branch casts the first argument to the composer type and the second to Integer, so
        // mismatched argument types throw ClassCastException whichever kind is set.
        switch (this.kind) {
            case 0: {
                final a1.s_2 composer = (a1.s_2)o;
                ((Integer)o2).intValue();
                final int changedBitsSafe = ComposeUtils.changedFlags(1);
                ManageSubscriptionComposables.nextPaymentSection(subscriptionState, this.text, composer, changedBitsSafe);
                return Unit.INSTANCE;
            }
            case 1: {
                final a1.s_2 composer = (a1.s_2)o;
                ((Integer)o2).intValue();
                final int changedBitsSafe2 = ComposeUtils.changedFlags(1);
                ManageSubscriptionComposables.nextPaymentSection(subscriptionState, this.text, composer, changedBitsSafe2);
                return Unit.INSTANCE;
            }
            default: {
                final a1.s_2 composer = (a1.s_2)o;
                ((Integer)o2).intValue();
                final int changedBitsSafe3 = ComposeUtils.changedFlags(1);
                ManageSubscriptionComposables.nextPaymentSection(subscriptionState, this.text, composer, changedBitsSafe3);
                return Unit.INSTANCE;
            }
        }
    }
}
