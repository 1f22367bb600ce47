/*
 * Moshi maps each property of an outgoing message, including an optional nested location, to the
 * snake_case JSON key named in its @Json annotation.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import java.util.UUID

/**
 * Each instance built without a clientId gets a fresh random UUID, while copy() keeps the existing
 * one. type defaults to text, and pauseAutomation is the only flag that defaults to true. The
 * other optional fields default to null, zero or false.
 */
data class MessageToSendDto(
    @Json(name = "subscriber_id")
    val userId: String,
    @Json(name = "client_id")
    val clientId: String = UUID.randomUUID().toString(),
    @Json(name = "type")
    val type: String = "text",
    @Json(name = "text")
    val text: String? = null,
    @Json(name = "message_template_name")
    val templateName: String? = null,
    @Json(name = "message_template_language")
    val templateLanguageCode: String? = null,
    @Json(name = "attachment_id")
    val attachmentId: Long = 0,
    @Json(name = "close_thread")
    val closeThread: Boolean = false,
    @Json(name = "pause_automation")
    val pauseAutomation: Boolean = true,
    @Json(name = "timestamp")
    val timestamp: Long = 0,
    @Json(name = "location")
    val location: Location? = null,
) {
    /**
     * Coordinates are held as strings, not numbers, and address is the only field that may be left
     * out.
     */
    data class Location(
        @Json(name = "latitude")
        val latitude: String,
        @Json(name = "longitude")
        val longitude: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "address")
        val address: String? = null
    )
}
