/*
 * Moshi adapter methods that decode a JSON attachment object into the AttachmentDto subtype named
 * by its "type" field, and write Image and File values back. fromJson reads the type from a peeked
 * copy, then passes the real reader to the matching subtype's adapter; any other type is skipped
 * and becomes Unknown.
 */
package com.evrilin.ui.automations.base.data

import com.google.android.gms.internal.measurement.x3_2
import com.evrilin.data.api.dto.AttachmentDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import json.JsonHelpers
import kotlin.LazyThreadSafetyMode

class AttachmentJsonReader(private val moshi: Moshi) {

    /**
     * Maps each type string to a factory for that subtype's adapter. The map is built on its first
     * lookup, and each factory call asks Moshi for the adapter.
     */
    private val adapters: Map<String, () -> JsonAdapter<out AttachmentDto>> by lazy(LazyThreadSafetyMode.NONE) {
        mapOf(
            "image" to { moshi.adapter(AttachmentDto.Image::class.java) },
            "file" to { moshi.adapter(AttachmentDto.File::class.java) }
        )
    }

    @FromJson
    fun fromJson(jsonReader: JsonReader): AttachmentDto {
        val options = JsonReader.Options.of("type")
        // Reads the "type" discriminator from a peeked copy so the original reader stays untouched
        val reader = jsonReader.peekJson()
        reader.beginObject()
        var type: String? = null
        while (reader.hasNext()) {
            if (reader.selectName(options) == 0) {
                type = JsonHelpers.nextNullableString(reader)
                continue
            }
            JsonHelpers.skipField(reader)
        }
        reader.endObject()
        // A missing "type" key leaves null, which matches no entry; e.g. "video" also misses, so
        // both cases skip the object.
        val adapterFactory = adapters[type]
        if (adapterFactory != null) {
            // A JSON null from the subtype adapter is mapped to Unknown.
            return adapterFactory().fromJson(jsonReader) ?: AttachmentDto.Unknown
        }
        jsonReader.skipValue()
        return AttachmentDto.Unknown
    }

    @ToJson
    fun toJson(jsonWriter: JsonWriter, value: AttachmentDto) {
        when (value) {
            is AttachmentDto.Image -> moshi.adapter(AttachmentDto.Image::class.java).toJson(jsonWriter, value)
            is AttachmentDto.File -> moshi.adapter(AttachmentDto.File::class.java).toJson(jsonWriter, value)
            AttachmentDto.Unknown -> x3_2.A()
        }
    }
}
