/*
 * Describes the push message payloads as a sealed family of Moshi-mapped data classes. Each
 * subclass maps the payload's snake_case keys onto Kotlin property names through @Json. LcMsg and
 * AssignTo share the page and user fields, while Deeplink carries only a url, title and message.
 * Unknown keeps just a type string.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

sealed class PushMessageDto {

    data class LcMsg(
        @Json(name = "data_analytics_type")
        val analyticsType: String?,
        @Json(name = "acc_id")
        val pageId: String,
        @Json(name = "acc_name")
        val pageName: String,
        @Json(name = "sub_id")
        val userId: String,
        @Json(name = "sub_name")
        val userName: String,
        @Json(name = "sub_ava")
        val userAvatarUrl: String? = null,
        @Json(name = "sub_labels")
        val userLabels: List<String>? = null,
        @Json(name = "msg")
        val message: String,
        @Json(name = "msg_ch")
        val channel: String? = null,
        @Json(name = "timestamp")
        val timestamp: Long? = 0,
        @Transient val notifyAdmin: Boolean = false
    ) : PushMessageDto()

    /**
     * Every field except analyticsType is non-null with no default, so a payload missing url,
     * title or msg fails to parse.
     */
    data class Deeplink(
        @Json(name = "data_analytics_type")
        val analyticsType: String?,
        @Json(name = "url")
        val url: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "msg")
        val message: String,
    ) : PushMessageDto()

    /**
     * Unlike Deeplink, title here may be null, and the message field is named msg.
     */
    data class AssignTo(
        @Json(name = "data_analytics_type")
        val analyticsType: String?,
        @Json(name = "url")
        val url: String,
        @Json(name = "title")
        val title: String?,
        @Json(name = "msg")
        val msg: String,
        @Json(name = "acc_id")
        val pageId: String,
        @Json(name = "acc_name")
        val pageName: String,
        @Json(name = "sub_id")
        val userId: String,
        @Json(name = "sub_name")
        val userName: String,
        @Json(name = "sub_ava")
        val userAvatarUrl: String? = null,
        @Json(name = "timestamp")
        val timestamp: Long? = 0,
    ): PushMessageDto()

    data class Unknown(
        val type: String
    ) : PushMessageDto()
}
