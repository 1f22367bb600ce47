/*
 * Billing contract: streams the user's country code and starts a product purchase from an Activity
 * for a page.
 */
package com.evrilin.domain.repository

import android.app.Activity
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

interface BillingRepository {

    val userCountryCode: Flow<String>

    fun initiatePurchase(activity: Activity, productId: String, pageId: Page.Id)
}
