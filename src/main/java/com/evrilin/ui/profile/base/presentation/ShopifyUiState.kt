/*
 * Either Idle or the loaded Shopify fields DTO wrapped in Data.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.data.api.dto.ShopifyFieldsDto

sealed class ShopifyUiState {
    object Idle : ShopifyUiState()

    data class Data(val data: ShopifyFieldsDto) : ShopifyUiState()
}
