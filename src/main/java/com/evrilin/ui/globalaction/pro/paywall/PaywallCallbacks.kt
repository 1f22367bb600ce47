/*
 * Actions the paywall UI forwards to its handler: choosing a plan, subscribing with the hosting
 * Activity, restoring a purchase, and the sheet's links and dismissal.
 */
package com.evrilin.ui.globalaction.pro.paywall

import android.app.Activity

interface PaywallCallbacks {

    fun onSubscribeClick(activity: Activity): Unit

    fun onDismissRequest(): Unit

    fun onKnowMoreClick(): Unit

    fun onRestorePurchaseClick(): Unit

    fun onTermsClick(): Unit

    fun onPrivacyPolicyClick(): Unit

    fun onPlanSelected(selectedId: String): Unit
}
