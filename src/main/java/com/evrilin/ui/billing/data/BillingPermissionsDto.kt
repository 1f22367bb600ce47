/*
 * Moshi model reading the billing_permissions JSON string into a three-level enum, with NotGranted
 * carrying the DefaultOnUnknown marker for values outside the listed names.
 */
package com.evrilin.ui.billing.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillingPermissionsDto(
    @Json(name = "billing_permissions") val permissionsLevel: PermissionsLevel
) {

    @JsonClass(generateAdapter = false)
    enum class PermissionsLevel {

        @Json(name = "write") Write,
        @Json(name = "read_only") ReadOnly,
        @DefaultOnUnknown @Json(name = "not_granted") NotGranted
    }
}
