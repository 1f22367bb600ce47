/*
 * Pulls the Shopify fields out of each profile result and forwards them, possibly null,
 * downstream.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.data.api.dto.ShopifyFieldsDto
import com.evrilin.domain.usecase.UserProfileResult
import kotlinx.coroutines.flow.FlowCollector

internal class ShopifyFieldsCollector(
    private val downstream: FlowCollector<ShopifyFieldsDto?>
) : FlowCollector<UserProfileResult> {
    override suspend fun emit(value: UserProfileResult) {
        // The as cast requires every upstream value to be UserProfileResult.Data; any other result
        // throws ClassCastException, which propagates out of collect.
        val shopifyFields = (value as UserProfileResult.Data).value.shopifyFields
        downstream.emit(shopifyFields)
    }
}
