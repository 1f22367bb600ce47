/*
 * Parcelable fragment argument that carries one plan tier to the success screen.
 */
package com.evrilin.ui.globalaction.pro.paywall.success

import android.os.Parcelable
import app.billing.purchase.PlanTier
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionSuccessParams(
    val productType: PlanTier
) : Parcelable
