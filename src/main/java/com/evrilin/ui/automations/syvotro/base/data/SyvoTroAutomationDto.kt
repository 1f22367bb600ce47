/*
 * Moshi shape of one automation as the server sends it, mapping wire keys such as ns, folder_id
 * and campaign_type onto Kotlin property names.
 */
package com.evrilin.ui.automations.syvotro.base.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With a generated Kotlin adapter, every property here is non-null without a default, so a missing
 * or null key fails decoding.
 */
@JsonClass(generateAdapter = true)
data class SyvoTroAutomationDto(
    @Json(name = "status")
    val status: SyvoTroStatusDto,
    @Json(name = "name")
    val name: String,
    @Json(name = "ns")
    val namespace: String,
    @Json(name = "folder_id")
    val folderId: String,
    @Json(name = "campaign_type")
    val type: SyvoTroTypeDto,
    @Json(name = "view")
    val view: SyvoTroConfigDto.View,
    @Json(name = "structure")
    val structure: Map<String, Any>,
)
