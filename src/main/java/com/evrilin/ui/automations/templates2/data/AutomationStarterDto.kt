/*
 * Models one automation starter from the server as a sealed hierarchy: the base class fixes the
 * shared fields, QuickCampaign maps the snake_case JSON keys onto them and narrows typeContext to
 * its own nested id holder, and Unknown is a fixed placeholder filled with empty or zero values.
 */
package com.evrilin.ui.automations.templates2.data

import com.evrilin.data.api.dto.automation.PromoInfoDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AutomationStarterDto(
    open val id: Long,
    open val title: String,
    open val description: String,
    open val typeContext: TypeContext,
    open val status: String,
    open val channels: List<String>,
    open val labels: List<String>? = null,
    open val sort: Long,
    open val imageUrl: String? = null,
    open val promoInfo: PromoInfoDto?,
    open val triggers: List<String>? = null,
) {

    @JsonClass(generateAdapter = true)
    data class QuickCampaign(
        @Json(name = "automation_starter_id") override val id: Long,
        @Json(name = "title") override val title: String,
        @Json(name = "description") override val description: String,
        @Json(name = "type_context") override val typeContext: QuickCampaign,
        @Json(name = "status") override val status: String,
        @Json(name = "channels") override val channels: List<String>,
        @Json(name = "labels") override val labels: List<String>? = null,
        @Json(name = "sort") override val sort: Long,
        @Json(name = "image_url") override val imageUrl: String? = null,
        @Json(name = "promo_info") override val promoInfo: PromoInfoDto? = null,
        @Json(name = "triggers") override val triggers: List<String>? = null,
    ): AutomationStarterDto(
        id, title, description, typeContext, status, channels, labels, sort, imageUrl, promoInfo, triggers,
    ) {

        /**
         * Shares its simple name with the enclosing class, but it is the TypeContext
         * implementation, not a starter.
         */
        data class QuickCampaign(
            @Json(name = "quick_campaign_id") val id: Long,
        ): TypeContext
    }

    /**
     * Marker with no members; implementations carry kind-specific context such as the quick
     * campaign id.
     */
    interface TypeContext

    /**
     * Placeholder with zero id and sort, empty strings and lists, and an anonymous context, so it
     * holds no real starter data.
     */
    data object Unknown : AutomationStarterDto(
        id = 0,
        title = "",
        description = "",
        typeContext = object : TypeContext {},
        status = "",
        channels = emptyList(),
        sort = 0,
        promoInfo = null,
    )
}
