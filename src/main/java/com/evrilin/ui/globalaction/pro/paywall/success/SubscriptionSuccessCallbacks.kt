/*
 * Click events that the subscription success screen forwards to its owner.
 */
package com.evrilin.ui.globalaction.pro.paywall.success

interface SubscriptionSuccessCallbacks {
  public fun onActionClick()

  public fun onCloseClick()
}
