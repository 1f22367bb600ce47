/*
 * Second stage of the Shopify chain: feeds nullable DTOs, such as those from ShopifyFieldsFlow,
 * through ShopifyUiStateCollector so each collect yields ShopifyUiState mutator functions.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.data.api.dto.ShopifyFieldsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShopifyUiStateFlow(
    private val upstream: Flow<ShopifyFieldsDto?>
) : Flow<(ShopifyUiState) -> ShopifyUiState> {
    override suspend fun collect(collector: FlowCollector<(ShopifyUiState) -> ShopifyUiState>) {
        upstream.collect(ShopifyUiStateCollector(collector))
    }
}
