/*
 * Pairs a send id and a domain message with one typed payload out of five kinds. Each payload kind
 * has its own generated Moshi adapter, and the @Json names fix its JSON keys.
 */
package com.evrilin.ui.livechat.conversation.base.data

import com.evrilin.data.api.dto.FlowShortDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evrilin.domain.entity.Message as Message2

data class MessageSendDataDto(
    val sendId: Long,
    val message: Message2,
    val additionalData: AdditionalData
) {

    /**
     * Because the class is sealed, adding a subtype makes every exhaustive when expression over
     * AdditionalData need a new branch.
     */
    sealed class AdditionalData {

        /**
         * The property type is read from and written to the key textType. templateName and
         * templateLanguageCode default to null, so those keys may be absent. The other keys are
         * required when decoding.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            @Json(name = "text") val text: String,
            @Json(name = "channel") val channel: String,
            @Json(name = "timestamp") val timestamp: Long,
            @Json(name = "templateName") val templateName: String? = null,
            @Json(name = "templateLanguageCode") val templateLanguageCode: String? = null,
            @Json(name = "textType") val type: String
        ) : AdditionalData()

        @JsonClass(generateAdapter = true)
        data class Flow(
            @Json(name = "flow") val flow: FlowShortDto
        ) : AdditionalData()

        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "channel") val channel: String,
            @Json(name = "imageUri") val imageUri: String
        ) : AdditionalData()

        @JsonClass(generateAdapter = true)
        data class File(
            @Json(name = "channel") val channel: String,
            @Json(name = "fileUri") val fileUri: String,
            @Json(name = "fileName") val fileName: String? = null
        ) : AdditionalData()

        /**
         * Latitude and longitude are plain doubles with no range check here, and address is the
         * only optional key.
         */
        @JsonClass(generateAdapter = true)
        data class Location(
            @Json(name = "channel") val channel: String,
            @Json(name = "timestamp") val timestamp: Long,
            @Json(name = "latitude") val latitude: Double,
            @Json(name = "longitude") val longitude: Double,
            @Json(name = "name") val name: String,
            @Json(name = "address") val address: String? = null
        ) : AdditionalData()
    }
}
