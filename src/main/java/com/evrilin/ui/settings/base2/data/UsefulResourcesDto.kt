/*
 * Moshi model for a JSON object whose useful_resources array lists entries with link and name
 * strings.
 */
package com.evrilin.ui.settings.base2.data

import com.squareup.moshi.Json

data class UsefulResourcesDto(
    @Json(name = "useful_resources")
    val resources: List<Resource>
) {
    data class Resource(
        @Json(name = "link")
        val link: String,
        @Json(name = "name")
        val name: String
    )
}
