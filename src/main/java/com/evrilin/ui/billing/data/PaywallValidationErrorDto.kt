/*
 * Maps the server's validation error codes to three named cases, plus Unknown.
 */
package com.evrilin.ui.billing.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
enum class PaywallValidationErrorDto {
    @Json(name = "iap_paywall_not_owner")
    NotOwner,

    @Json(name = "iap_paywall_subscription_exists_on_another_page")
    SubscriptionExistsOnAnotherPage,

    @Json(name = "iap_paywall_subscription_not_eligible")
    SubscriptionNotEligible,

    @DefaultOnUnknown
    Unknown,
}
