/*
 * Moshi model of a folder; when JSON omits them, path becomes null and the item count zero.
 */
package com.evrilin.ui.automations.list2.base.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutomationFolderDto(
    @Json(name = "path")
    val path: String? = null,
    @Json(name = "title")
    val title: String,
    @Json(name = "count_items")
    val itemsCount: Long = 0
)
