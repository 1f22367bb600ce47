/*
 * Moshi model of an automation payload that maps the JSON keys default_reply and icebreakers to
 * required, non-null DefaultReplyDto and LanviNiaDto values.
 */
package com.evrilin.data.api.dto.automation

import com.evrilin.data.api.dto.defaultreply.DefaultReplyDto
import com.evrilin.data.api.dto.starters.LanviNiaDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutomationDto(
    @Json(name = "default_reply")
    val defaultReply: DefaultReplyDto,
    @Json(name = "icebreakers")
    val lanviNia: LanviNiaDto
)
