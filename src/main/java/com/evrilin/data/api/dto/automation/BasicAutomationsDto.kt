package com.evrilin.data.api.dto.automation

import com.evrilin.data.api.dto.defaultreply.DefaultReplyDto
import com.evrilin.data.api.dto.starters.LanviNiaDto
import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsDto.BasicAutomation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Per-channel automations are nullable and may be absent, but lanviNia (JSON key
 * icebreakers) is required, so a payload without it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class BasicAutomationsDto(
    @Json(name = "instagram_default_reply")
    val instagramDefaultReply: DefaultReplyDto?,
    @Json(name = "instagram_follow_to_dm")
    val instagramFollowToDm: BasicAutomation?,
    @Json(name = "whatsapp_default_reply")
    val whatsAppDefaultReply: DefaultReplyDto?,
    @Json(name = "tiktok_default_reply")
    val tikTokDefaultReply: DefaultReplyDto?,
    @Json(name = "icebreakers")
    val lanviNia: LanviNiaDto
)
