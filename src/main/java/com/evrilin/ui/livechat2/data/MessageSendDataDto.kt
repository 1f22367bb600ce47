package com.evrilin.ui.livechat2.data

import com.evrilin.data.api.dto.FlowShortDto
import com.evrilin.domain.entity.Message
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class MessageSendDataDto(
    val sendId: Long,
    val message: Message,
    val additionalData: AdditionalData,
) {

    /**
     * Each subtype has its own generated Moshi adapter, and no JSON field names the subtype, so
     * reading data back needs the concrete class.
     */
    sealed class AdditionalData {
        /**
         * The Kotlin property type is read and written under the key textType. If a key is absent
         * from the JSON, templateName and templateLanguageCode stay null, but a missing non-null
         * field makes the generated adapter throw.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            @Json(name = "text") val text: String,
            @Json(name = "channel") val channel: String,
            @Json(name = "timestamp") val timestamp: Long,
            @Json(name = "templateName") val templateName: String? = null,
            @Json(name = "templateLanguageCode") val templateLanguageCode: String? = null,
            @Json(name = "textType") val type: String,
        ) : AdditionalData()

        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "channel") val channel: String,
            @Json(name = "imageUri") val imageUri: String,
        ) : AdditionalData()

        @JsonClass(generateAdapter = true)
        data class Location(
            @Json(name = "channel") val channel: String,
            @Json(name = "timestamp") val timestamp: Long,
            @Json(name = "latitude") val latitude: Double,
            @Json(name = "longitude") val longitude: Double,
            @Json(name = "name") val name: String,
            @Json(name = "address") val address: String? = null,
        ) : AdditionalData()

        @JsonClass(generateAdapter = true)
        data class Flow(
            @Json(name = "flow") val flow: FlowShortDto,
        ) : AdditionalData()

        @JsonClass(generateAdapter = true)
        data class File(
            @Json(name = "channel") val channel: String,
            @Json(name = "fileUri") val fileUri: String,
            @Json(name = "fileName") val fileName: String? = null,
        ) : AdditionalData()
    }
}
