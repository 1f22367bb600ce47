/*
 * Parcelable enum naming paywall entry points, so a value can travel inside Android bundles.
 */
package com.evrilin.ui.globalaction.pro.paywall

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class PaywallEntryPoint : Parcelable {
    HomePromo, HomeContactLimit, ForcedShow, SettingsPlanButton,
    SubscriptionCta,
}
