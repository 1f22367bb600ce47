/*
 * Moshi request body that binds an Instagram business id along with a state value. account_id is
 * optional and defaults to null.
 */
package com.evrilin.ui.signin.connect.instagram.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindInstagramConfigRequestDto(
    @Json(name = "ig_business_id") val igBusinessId: String,
    @Json(name = "state") val state: String,
    @Json(name = "account_id") val accountId: String? = null
)
