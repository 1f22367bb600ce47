/*
 * Converts each nullable Shopify fields DTO into a ShopifyUiState mutator and emits it; a null DTO
 * is still converted, since toShopifyUiState is called without a safe call.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.data.api.dto.ShopifyFieldsDto
import kotlinx.coroutines.flow.FlowCollector

internal class ShopifyUiStateCollector(
    private val downstream: FlowCollector<(ShopifyUiState) -> ShopifyUiState>
) : FlowCollector<ShopifyFieldsDto?> {
    override suspend fun emit(value: ShopifyFieldsDto?) {
        val mutator = value.toShopifyUiState()
        downstream.emit(mutator)
    }
}
