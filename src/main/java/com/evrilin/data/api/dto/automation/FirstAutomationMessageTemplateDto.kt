/*
 * Models first-automation message templates as a sealed pair: plain text with an example input, or
 * a lead magnet with type and value.
 */
package com.evrilin.data.api.dto.automation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No type field is declared here, so Moshi needs a separately registered polymorphic adapter to
 * pick Text or LeadMagnet.
 */
sealed class FirstAutomationMessageTemplateDto {

    /**
     * Callers can read title, text and enabled without checking the subtype.
     */
    abstract val title: String
    abstract val text: String
    abstract val enabled: Boolean

    /**
     * answer is read from the JSON key input_example.
     */
    @JsonClass(generateAdapter = true)
    data class Text(
        @Json(name = "title")
        override val title: String,
        @Json(name = "text")
        override val text: String,
        @Json(name = "enabled")
        override val enabled: Boolean,
        @Json(name = "input_example")
        val answer: String?,
    ) : FirstAutomationMessageTemplateDto()

    /**
     * Magnet type and value are both optional strings.
     */
    @JsonClass(generateAdapter = true)
    data class LeadMagnet(
        @Json(name = "title")
        override val title: String,
        @Json(name = "text")
        override val text: String,
        @Json(name = "enabled")
        override val enabled: Boolean,
        @Json(name = "magnet_type")
        val magnetType: String?,
        @Json(name = "magnet_value")
        val magnetValue: String?
    ) : FirstAutomationMessageTemplateDto()
}
