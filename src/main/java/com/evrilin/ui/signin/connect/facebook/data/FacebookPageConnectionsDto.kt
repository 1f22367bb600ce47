/*
 * Moshi models for a Facebook pages response: a nullable page list and a nullable error string,
 * with each page giving its id, name, optional username, avatar URL and connection value.
 */
package com.evrilin.ui.signin.connect.facebook.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookPageConnectionsDto(
    @Json(name = "pages")
    val fbPages: List<Connection>?,
    @Json(name = "error")
    val error: String?,
) {
    /**
     * The id is parsed as a number, unlike the string pageId sent when connecting a page.
     */
    @JsonClass(generateAdapter = true)
    data class Connection(
        @Json(name = "id")
        val id: Long,
        @Json(name = "name")
        val name: String,
        @Json(name = "username")
        val username: String?,
        @Json(name = "ava")
        val avatarUrl: String,
        @Json(name = "connection")
        val connection: String,
    )
}
