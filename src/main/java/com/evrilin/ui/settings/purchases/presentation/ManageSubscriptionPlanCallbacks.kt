/*
 * Click handlers for the subscription plan card, each reachable through the matching
 * function-reference wrapper in this package.
 */
package com.evrilin.ui.settings.purchases.presentation

interface ManageSubscriptionPlanCallbacks {
    fun onSubscribeClick()
    fun onRestorePurchaseClick()
    fun onManageSubscriptionClick()
    fun onRenewTrialClick()
    fun onRenewCancelledPlanClick()
    fun onHelpCenterClick()
}
