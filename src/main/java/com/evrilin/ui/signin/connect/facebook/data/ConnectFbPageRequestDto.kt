/*
 * Request body naming the Facebook page to connect, with an optional account id.
 */
package com.evrilin.ui.signin.connect.facebook.data

import com.squareup.moshi.Json

data class ConnectFbPageRequestDto(
    @Json(name = "fb_page_id") val pageId: String,
    @Json(name = "account_id") val accountId: String?,
)
