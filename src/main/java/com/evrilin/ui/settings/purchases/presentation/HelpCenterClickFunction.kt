/*
 * Wraps a receiver as a zero-argument function reference to its onHelpCenterClick method, so it
 * can be passed as a click lambda.
 */
package com.evrilin.ui.settings.purchases.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

private class HelpCenterClickFunction(any: Any) :
    FunctionReferenceImpl(0, any, ManageSubscriptionPlanCallbacks::class.java, "onHelpCenterClick", "onHelpCenterClick()V", 0),
    () -> Any? {
    /**
     * The receiver must implement ManageSubscriptionPlanCallbacks, or the cast throws
     * ClassCastException.
     */
    override fun invoke() {
        (this.receiver as ManageSubscriptionPlanCallbacks).onHelpCenterClick()
    }
}
