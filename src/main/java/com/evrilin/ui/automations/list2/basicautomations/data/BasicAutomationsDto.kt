/*
 * Decodes the basic-automations JSON response into Kotlin types, using Moshi adapters generated at
 * build time. The top level holds one optional BasicAutomation per channel key plus a required
 * icebreakers payload. Each BasicAutomation carries either a Data that wraps a Flow, or an Error
 * with a title.
 */
package com.evrilin.ui.automations.list2.basicautomations.data

import com.evrilin.data.api.dto.flow.FlowDto
import com.evrilin.data.api.dto.starters.LanviNiaDto
import com.evrilin.ui.automations.list2.base.data.AutomationDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The icebreakers value is non-null and has no default, so decoding fails if that key is missing
 * or null. The four channel entries may be null.
 */
@JsonClass(generateAdapter = true)
data class BasicAutomationsDto(
    @Json(name = "instagram_default_reply")
    val instagramDefaultReply: BasicAutomation?,
    @Json(name = "instagram_follow_to_dm")
    val instagramFollowToDm: BasicAutomation?,
    @Json(name = "whatsapp_default_reply")
    val whatsAppDefaultReply: BasicAutomation?,
    @Json(name = "tiktok_default_reply")
    val tikTokDefaultReply: BasicAutomation?,
    @Json(name = "icebreakers")
    val lanviNia: LanviNiaDto,
) {
    /**
     * Both members default to null, so an object with neither key still decodes. Callers must
     * check data and error themselves.
     */
    @JsonClass(generateAdapter = true)
    data class BasicAutomation(
        @Json(name = "data")
        val data: Data? = null,
        @Json(name = "error")
        val error: Error? = null
    ) {
        /**
         * A data object without flow fails decoding, since flow is non-null with no default.
         */
        @JsonClass(generateAdapter = true)
        data class Data(
            @Json(name = "flow")
            val flow: Flow
        ) {
            /**
             * Each has_*_channel flag falls back to false when its key is absent. The ns, name,
             * ts_updated and stats values have no default and must be present.
             */
            @JsonClass(generateAdapter = true)
            data class Flow(
                @Json(name = "ns")
                val namespace: String,
                @Json(name = "name")
                val name: String,
                @Json(name = "ts_updated")
                val lastUpdate: Long,
                @Json(name = "status")
                val status: String?,
                @Json(name = "stats")
                val stats: AutomationDto.Statistics,
                @Json(name = "has_fb_channel")
                val hasFbChannel: Boolean = false,
                @Json(name = "has_instagram_channel")
                val hasIgChannel: Boolean = false,
                @Json(name = "has_sms_channel")
                val hasSmsChannel: Boolean = false,
                @Json(name = "has_telegram_channel")
                val hasTgChannel: Boolean = false,
                @Json(name = "has_whatsapp_channel")
                val hasWaChannel: Boolean = false,
                @Json(name = "has_tiktok_channel")
                val hasTtChannel: Boolean = false,
                @Json(name = "easy_builder")
                val syvoTro: FlowDto.SyvoTro? = null
            )
        }

        @JsonClass(generateAdapter = true)
        data class Error(
            @Json(name = "title")
            val title: String
        )
    }
}
