/*
 * Marks a Stripe provider and has no fields, so any keys inside its JSON object are skipped.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StripeProviderDto
