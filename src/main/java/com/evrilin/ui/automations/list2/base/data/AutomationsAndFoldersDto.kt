/*
 * Moshi model of a list response: automations from "listFlow", folders from "listFolder", and an
 * optional limiter that is null when absent.
 */
package com.evrilin.ui.automations.list2.base.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutomationsAndFoldersDto(
    @Json(name = "listFlow")
    val automations: List<AutomationDto>,
    @Json(name = "listFolder")
    val folders: List<AutomationFolderDto>,
    @Json(name = "limiter")
    val limiter: Long? = null
)
