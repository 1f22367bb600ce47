/*
 * Models each kind of connected channel as a subtype of one sealed class, so callers can match on
 * it with an exhaustive when. Facebook, Instagram, TikTok and WhatsApp read origin_name,
 * origin_avatar and link, where the name is required and avatar and link may be null. Each
 * generated adapter throws if origin_name is missing or null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class ConnectedChannelDto {
    @JsonClass(generateAdapter = true)
    data class Facebook(
        @Json(name = "origin_name")
        val fbPageName: String,
        @Json(name = "origin_avatar")
        val fbPageAvatar: String?,
        @Json(name = "link")
        val link: String?
    ) : ConnectedChannelDto()

    @JsonClass(generateAdapter = true)
    data class Instagram(
        @Json(name = "origin_name")
        val igAccountName: String,
        @Json(name = "origin_avatar")
        val igAccountAvatar: String?,
        @Json(name = "link")
        val link: String?
    ) : ConnectedChannelDto()

    @JsonClass(generateAdapter = true)
    data class TikTok(
        @Json(name = "origin_name")
        val accountName: String,
        @Json(name = "origin_avatar")
        val accountAvatar: String?,
        @Json(name = "link")
        val link: String?
    ) : ConnectedChannelDto()

    /**
     * Telegram has no avatar property, so its generated adapter skips any origin_avatar in the
     * JSON.
     */
    @JsonClass(generateAdapter = true)
    data class Telegram(
        @Json(name = "origin_name")
        val pageName: String,
        @Json(name = "link")
        val link: String?
    ) : ConnectedChannelDto()

    @JsonClass(generateAdapter = true)
    data class WhatsApp(
        @Json(name = "origin_name")
        val pageName: String,
        @Json(name = "origin_avatar")
        val pageAvatar: String?,
        @Json(name = "link")
        val link: String?
    ) : ConnectedChannelDto()

    /**
     * Email and Sms carry no data and, as plain classes rather than data classes, equal only the
     * same instance.
     */
    class Email : ConnectedChannelDto()
    class Sms : ConnectedChannelDto()
}
