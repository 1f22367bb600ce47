/*
 * Models the outcome of an SMS price lookup: a price, a general case, or empty.
 */
package com.evrilin.domain.usecase

import com.evrilin.domain.entity.SmsPricing

sealed class SmsPricingResult {
    data class Data(val price: SmsPricing) : SmsPricingResult()
    object General : SmsPricingResult()
    object Empty : SmsPricingResult()
}
