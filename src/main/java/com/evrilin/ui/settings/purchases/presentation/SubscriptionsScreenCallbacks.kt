/*
 * Adds retry and back clicks to the plan and feedback card callbacks.
 */
package com.evrilin.ui.settings.purchases.presentation

interface SubscriptionsScreenCallbacks :
    ManageSubscriptionPlanCallbacks,
    ShareFeedbackCardCallbacks {

    fun onErrorRetryClick()
    fun onBackClick()
}
