/*
 * Moshi model for an accounts response. A missing accounts key stays null rather than becoming an
 * empty list.
 */
package com.evrilin.ui.signin.connect.instagram.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstagramAccountsListDto(
    @Json(name = "accounts") val accounts: List<InstagramSelectableAccountDto>? = null
)
