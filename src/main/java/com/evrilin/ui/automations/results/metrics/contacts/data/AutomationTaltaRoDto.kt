/*
 * Moshi-generated adapters read a JSON page of contacts under "data", with a "total" count and an
 * optional "limiter". A missing or null id or name fails parsing, while email, avatar and limiter
 * may be null.
 */
package com.evrilin.ui.automations.results.metrics.contacts.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutomationTaltaRoDto(
    @Json(name = "data")
    val contacts: List<Contact>,
    @Json(name = "total")
    val total: Int,
    @Json(name = "limiter")
    val limiter: Long?,
) {
    @JsonClass(generateAdapter = true)
    data class Contact(
        @Json(name = "id")
        val id: Long,
        @Json(name = "name")
        val name: String,
        @Json(name = "email")
        val email: String?,
        @Json(name = "avatar")
        val avatar: String?,
    )
}
