/*
 * Reads a flow triggers JSON object into FlowTriggersDto in a single pass. The pass fills four
 * optional lists and one flag that records whether an unknown widget or a non-empty unknown
 * trigger list was seen. Each list is decoded by an injected delegate adapter through a private
 * array helper that drops null items. The nested WidgetFallbackAdapter turns an untyped widget
 * object into Widget.Unknown, and WidgetPolymorphicAdapterFactory delegates to
 * FlowTriggersJsonFactory.INSTANCE. Writing returns a fixed string.
 */
package com.evrilin.data.api.adapter

import com.evrilin.data.api.dto.flow.FlowTriggersDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import json.nextNullableLong
import json.nextNullableString

object FlowTriggersJsonReader {

    @FromJson
    fun fromJson(
        reader: JsonReader,
        defaultReplyAdapter: JsonAdapter<FlowTriggersDto.DefaultReply>,
        keywordAdapter: JsonAdapter<FlowTriggersDto.Keyword>,
        conversationStarterAdapter: JsonAdapter<FlowTriggersDto.ConversationStarter>,
        widgetPolymorphicJsonAdapter: JsonAdapter<FlowTriggersDto.Widget>,
    ): FlowTriggersDto {
        // A key absent from the input leaves its list null, which is distinct from the empty list
        // produced when the key holds [].
        var defaultReplies: List<FlowTriggersDto.DefaultReply>? = null
        var keywords: List<FlowTriggersDto.Keyword>? = null
        var lanviNia: List<FlowTriggersDto.ConversationStarter>? = null
        var widgets: List<FlowTriggersDto.Widget>? = null
        // Set either by a widget decoded as Widget.Unknown or by a non-empty array under an
        // unrecognised key, and returned as hasOtherTriggers.
        var hasUnknownWidget = false

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later list replaces the earlier one.
            when (reader.nextName()) {
                "keywords" -> keywords = reader.readArrayOf { keywordAdapter.fromJson(it) }
                "default_replies" -> defaultReplies = reader.readArrayOf { defaultReplyAdapter.fromJson(it) }
                "conversation_starters" -> lanviNia = reader.readArrayOf { conversationStarterAdapter.fromJson(it) }
                "widgets" -> widgets = reader.readArrayOf {
                    // The delegate's result is checked before readArrayOf drops nulls, so a null
                    // widget is neither kept nor counted as unknown.
                    widgetPolymorphicJsonAdapter.fromJson(it).also { widgetDto ->
                        if (widgetDto is FlowTriggersDto.Widget.Unknown) {
                            hasUnknownWidget = true
                        }
                    }
                }
                else -> {
                    // An unknown top-level trigger list with any items counts as an unknown widget.
                    if (!hasUnknownWidget && reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        // Only array values of unknown keys are inspected; other values are skipped.
                        // Null items are dropped, so `"x": [null]` leaves the flag false
                        // while `"x": [{}]` sets it.
                        val hasAnyValue = reader.readArrayOf { reader.readJsonValue() }.isNotEmpty()
                        if (hasAnyValue) hasUnknownWidget = true
                    } else {
                        // Once the flag is set, later unknown values are skipped without being
                        // inspected, as are unknown values that are not arrays.
                        reader.skipValue()
                    }
                }
            }
        }
        reader.endObject()

        return FlowTriggersDto(
            keywords = keywords,
            defaultReplies = defaultReplies,
            lanviNia = lanviNia,
            widgets = widgets,
            hasOtherTriggers = hasUnknownWidget,
        )
    }

    /**
     * Returns the literal "triggers" rather than encoding the DTO's fields.
     */
    @ToJson
    fun toJson(triggers: FlowTriggersDto): String = "triggers"

    /** The widget reader ApiModule registers; hands on to FlowTriggersJsonFactory ("widget_type"). */
    object WidgetPolymorphicAdapterFactory : JsonAdapter.Factory by FlowTriggersJsonFactory.INSTANCE

    // Reads a JSON array, dropping null items.
    private inline fun <T : Any> JsonReader.readArrayOf(readItem: (JsonReader) -> T?): List<T> {
        val items = ArrayList<T>()
        beginArray()
        while (hasNext()) {
            // An item is consumed even when readItem returns null, so the result can be shorter
            // than the array. For example, [a, null, b] gives two items.
            readItem(this)?.let { items.add(it) }
        }
        endArray()
        return items
    }

    /**
     * Reads a widget object by its four known fields and skips all others. Each of widget_id,
     * status, channel and widget_type must be present and non-null. Otherwise requireNotNull
     * throws IllegalArgumentException, after the whole object has already been consumed.
     */
    class WidgetFallbackAdapter : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            var id: Long? = null
            var status: String? = null
            var channel: String? = null
            var type: String? = null

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "widget_id" -> id = reader.nextNullableLong()
                    "status" -> status = reader.nextNullableString()
                    "channel" -> channel = reader.nextNullableString()
                    "widget_type" -> type = reader.nextNullableString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return FlowTriggersDto.Widget.Unknown(
                id = requireNotNull(id),
                status = requireNotNull(status),
                channel = requireNotNull(channel),
                type = requireNotNull(type),
            )
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            // Always throws IllegalStateException, so this adapter can only read.
            error("Cannot serialize Unknown widget")
        }
    }
}
