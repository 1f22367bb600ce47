/*
 * Moshi adapter that reads one home section object leniently into HomeSectionDto. It reads the raw
 * JSON value, resolves its type, then decodes "payload" only with the adapter that type needs.
 * Writing a section is rejected.
 */
package com.evrilin.ui.home.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

object HomeSectionJsonReader {

    /**
     * A missing or badly shaped "payload" becomes null instead of failing the whole section.
     */
    private fun <T> Map<*, *>.payloadOrNull(adapter: JsonAdapter<T>): T? = runCatching {
        adapter.fromJsonValue(this["payload"])
    }.getOrNull()

    @FromJson
    fun fromJson(
        reader: JsonReader,
        typeAdapter: JsonAdapter<HomeSectionTypeDto>,
        contactsLimitationAdapter: JsonAdapter<ContactsLimitationPayloadDto>,
        channelConnectionErrorAdapter: JsonAdapter<ChannelConnectionErrorPayloadDto>,
    ): HomeSectionDto {
        // A value that is not an object still consumes its token and yields an Unknown section
        // with no payloads.
        @Suppress("UNCHECKED_CAST")
        val map = reader.readJsonValue() as? Map<String, Any?>
            ?: return HomeSectionDto(HomeSectionTypeDto.Unknown, null, null)

        // A missing type key or an undecodable type value both fall back to Unknown.
        val type = map["type"]?.let { typeValue ->
            runCatching { typeAdapter.fromJsonValue(typeValue) }.getOrNull()
        } ?: HomeSectionTypeDto.Unknown

        return when (type) {
            HomeSectionTypeDto.IapContactsLimitationBanner ->
                HomeSectionDto(type, map.payloadOrNull(contactsLimitationAdapter), null)
            HomeSectionTypeDto.ChannelConnectionError ->
                HomeSectionDto(type, null, map.payloadOrNull(channelConnectionErrorAdapter))
            else -> HomeSectionDto(type, null, null)
        }
    }

    @ToJson
    fun toJson(section: HomeSectionDto): String = throw UnsupportedOperationException(
        "HomeSectionDto is response-only and is never serialized"
    )
}
