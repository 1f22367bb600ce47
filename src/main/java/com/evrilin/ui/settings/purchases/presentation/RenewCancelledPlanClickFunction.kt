/*
 * Wraps a receiver as a zero-argument function reference to its onRenewCancelledPlanClick method,
 * so it can be passed as a click lambda.
 */
package com.evrilin.ui.settings.purchases.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

private class RenewCancelledPlanClickFunction(any: Any) :
    FunctionReferenceImpl(0, any, ManageSubscriptionPlanCallbacks::class.java, "onRenewCancelledPlanClick", "onRenewCancelledPlanClick()V", 0),
    () -> Any? {
    /**
     * The receiver must implement ManageSubscriptionPlanCallbacks, or the cast throws
     * ClassCastException.
     */
    override fun invoke() {
        (this.receiver as ManageSubscriptionPlanCallbacks).onRenewCancelledPlanClick()
    }
}
