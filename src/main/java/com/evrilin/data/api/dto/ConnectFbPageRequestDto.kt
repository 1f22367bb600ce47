/*
 * Moshi request body pairing a Facebook page id with an optional account id.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ConnectFbPageRequestDto(
    @Json(name = "fb_page_id") val pageId: String,
    @Json(name = "account_id") val accountId: String?
)
