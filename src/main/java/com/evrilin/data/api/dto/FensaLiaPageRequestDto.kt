/*
 * Serialized as fb_page_id plus an account_id that may be null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

class FensaLiaPageRequestDto(
    @Json(name = "fb_page_id")
    val fbPageId: String,
    @Json(name = "account_id")
    val accountId: String?
)
