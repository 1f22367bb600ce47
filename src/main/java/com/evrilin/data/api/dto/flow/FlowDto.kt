/*
 * Maps a flow's JSON object onto Kotlin properties with Moshi's @Json names, so several properties
 * differ from their keys, such as namespace from ns and syvoTro from easy_builder.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.Json

/**
 * The six channel flags, isSystem, contents, triggers and syvoTro have defaults, but
 * hasUnpublishedChanges has none and must be supplied, and rootContentId is nullable yet also has
 * no default.
 */
data class FlowDto(
    @Json(name = "ns") val namespace: String,
    @Json(name = "page_id") val pageId: String,
    @Json(name = "name") val name: String,
    @Json(name = "root_content_id") val rootContentId: String?,
    @Json(name = "type") val type: String,
    @Json(name = "status") val status: String,
    @Json(name = "has_fb_channel") val hasFbChannel: Boolean = false,
    @Json(name = "has_instagram_channel") val hasIgChannel: Boolean = false,
    @Json(name = "has_sms_channel") val hasSmsChannel: Boolean = false,
    @Json(name = "has_telegram_channel") val hasTgChannel: Boolean = false,
    @Json(name = "has_whatsapp_channel") val hasWaChannel: Boolean = false,
    @Json(name = "has_tiktok_channel") val hasTtChannel: Boolean = false,
    @Json(name = "contents") val contents: List<FlowContentDto>? = null,
    @Json(name = "has_unpublished_changes") val hasUnpublishedChanges: Boolean,
    @Json(name = "triggers") val triggers: FlowTriggersDto? = null,
    @Json(name = "is_system") val isSystem: Boolean = false,
    @Json(name = "easy_builder") val syvoTro: SyvoTro? = null,
) {
    /**
     * Its type defaults to null, so an empty object still maps to an SyvoTro.
     */
    data class SyvoTro(
        @Json(name = "type") val type: String? = null,
    )
}
