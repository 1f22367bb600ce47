/*
 * Turns a WhatsApp header JSON object into an Attachment in two passes over the same object. First
 * it looks ahead for "type" through peekJson, which leaves the main reader at the start of the
 * object. Then the reader for that type consumes the object in full. Unknown types and non-objects
 * are skipped and give null. Each per-type reader ignores unknown fields and throws
 * IllegalStateException through checkNotNull when its required field is missing or null.
 */
package com.evrilin.data.api.adapter.message.out

import com.squareup.moshi.JsonReader
import json.nextNullableString
import json.skipField
import messaging.Attachment
import messaging.Document
import messaging.Image
import messaging.Text
import messaging.Video

internal object WhatsappHeaderJsonReader {

    /**
     * Without this name, the plain-argument function and the extension below would both compile to
     * readWhatsappHeader(JsonReader) on the JVM and clash.
     */
    @JvmName("readWhatsappHeaderOf")
    fun readWhatsappHeader(reader: JsonReader): Attachment? = reader.readWhatsappHeader()

    fun JsonReader.readWhatsappHeader(): Attachment? {
        val type = if (peek() == JsonReader.Token.BEGIN_OBJECT) {
            val typeOption = JsonReader.Options.of("type")
            peekJson().run {
                beginObject()
                var result: String? = null
                while (hasNext()) {
                    when (selectName(typeOption)) {
                        // Uppercasing makes the match case-insensitive, so "image" selects IMAGE;
                        // if "type" occurs twice, the last value wins.
                        0 -> result = nextNullableString()?.uppercase()
                        else -> skipField()
                    }
                }
                // This closes only the peeked copy, so the main reader still sits on BEGIN_OBJECT
                // for the per-type reader.
                endObject()
                result
            }
        } else {
            skipValue()
            return null
        }

        return when (type) {
            "TEXT" -> readWhatsappTextHeader()
            "IMAGE" -> readWhatsappImageHeader()
            "VIDEO" -> readWhatsappVideoHeader()
            "DOCUMENT" -> readWhatsappDocumentHeader()
            else -> {
                // An unknown or missing type still consumes the whole object, so the caller's
                // reader advances past it.
                skipValue()
                null
            }
        }
    }

    private fun JsonReader.readWhatsappTextHeader(): Text {
        beginObject()
        var text: String? = null
        while (hasNext()) {
            when (nextName()) {
                "text" -> text = nextNullableString()
                else -> skipValue()
            }
        }
        endObject()
        // A text header such as {"type":"text"} with no text value throws here.
        return Text(text = checkNotNull(text))
    }

    private fun JsonReader.readWhatsappImageHeader(): Image {
        beginObject()
        var url: String? = null
        while (hasNext()) {
            when (nextName()) {
                "url" -> url = nextNullableString()
                else -> skipValue()
            }
        }
        endObject()
        return Image(src = checkNotNull(url))
    }

    private fun JsonReader.readWhatsappVideoHeader(): Video {
        beginObject()
        var url: String? = null
        while (hasNext()) {
            when (nextName()) {
                "url" -> url = nextNullableString()
                else -> skipValue()
            }
        }
        endObject()
        return Video(url = checkNotNull(url))
    }

    private fun JsonReader.readWhatsappDocumentHeader(): Document {
        beginObject()
        var url: String? = null
        var name: String? = null
        while (hasNext()) {
            when (nextName()) {
                "url" -> url = nextNullableString()
                "name" -> name = nextNullableString()
                else -> skipValue()
            }
        }
        endObject()
        // Only url is required for a document, and name may stay null.
        return Document(url = checkNotNull(url), name = name)
    }
}
