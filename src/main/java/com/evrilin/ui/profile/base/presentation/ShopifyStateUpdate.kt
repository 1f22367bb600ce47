/*
 * Returns the ShopifyUiState that the given block builds from the receiver.
 */
package com.evrilin.ui.profile.base.presentation

internal suspend fun ShopifyUiState.update(block: ShopifyUiState.() -> ShopifyUiState) = block()
