/*
 * Maps a profile-result flow to nullable Shopify field DTOs by wrapping each collector in
 * ShopifyFieldsCollector, so the upstream must emit only Data results.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.data.api.dto.ShopifyFieldsDto
import com.evrilin.domain.usecase.UserProfileResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShopifyFieldsFlow(
    private val upstream: Flow<UserProfileResult>
) : Flow<ShopifyFieldsDto?> {
    override suspend fun collect(collector: FlowCollector<ShopifyFieldsDto?>) {
        upstream.collect(ShopifyFieldsCollector(collector))
    }
}
