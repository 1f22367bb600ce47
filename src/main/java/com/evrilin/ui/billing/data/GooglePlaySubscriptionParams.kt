/*
 * Bundles an Activity with product, plan and page ids as one value.
 */
package com.evrilin.ui.billing.data

import android.app.Activity

data class GooglePlaySubscriptionParams(
    val activity: Activity,
    val productId: String,
    val planId: String,
    val pageId: String,
)
