/*
 * Response body carrying the account id of a Facebook connection.
 */
package com.evrilin.ui.signin.connect.facebook.data

import com.squareup.moshi.Json

data class FacebookConnectionDto(
    @Json(name = "account_id")
    val accountId: String
)
