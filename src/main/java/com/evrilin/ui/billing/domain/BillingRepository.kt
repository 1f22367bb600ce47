package com.evrilin.ui.billing.domain

import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.Flow

interface BillingRepository<SubscriptionParams> {
    val purchaseState: Flow<PurchaseStateBo>

    fun getUserCountryCode(): Flow<String?>

    fun fetchProductDetails(pageId: String): Flow<ContentBo<List<SubscriptionPlanBo>>>

    fun fetchSubscriptionDetails(pageId: String): Flow<ContentBo<SubscriptionInfoBo>>

    /**
     * Returns nothing, so progress and outcome are read from purchaseState instead.
     */
    fun startSubscription(payload: SubscriptionParams)

    /**
     * Validates again the last purchase the backend did not confirm; without one it does nothing.
     */
    fun restorePurchase()
}
