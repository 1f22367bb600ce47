/*
 * Pricing state that is either Idle, with no pricing, or Data carrying an SmsPricing.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.domain.entity.SmsPricing

sealed class MessagePricingState {

    object Idle : MessagePricingState()

    data class Data(val smsPricing: SmsPricing) : MessagePricingState()

}
