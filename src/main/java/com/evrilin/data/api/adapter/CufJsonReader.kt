/*
 * Parses a custom field JSON object into CufDto, and the way its "value" is read depends on its
 * "type". Because "type" may come after "value", fromJson first scans a peeked copy of the reader
 * for "type" alone, then walks the real reader and passes that type to readValue. Unknown keys are
 * skipped, and the required fields are checked with requireNotNull only after the whole object has
 * been consumed.
 */
package com.evrilin.data.api.adapter

import com.evrilin.data.api.dto.CufDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import json.nextNullableLong
import json.nextNullableString
import json.skipField

internal object CufJsonReader {

    @FromJson
    fun fromJson(reader: JsonReader): CufDto {
        // selectName against these options returns 0 for "type" and -1 for any other name.
        val typeOptions = JsonReader.Options.of("type")
        // The value is parsed according to the type, so the type is read ahead on a peeked copy
        val buffer = reader.peekJson()
        var type: String? = null
        buffer.beginObject()
        while (buffer.hasNext()) {
            val nameObject: Int = buffer.selectName(typeOptions)
            if (nameObject == 0) {
                type = buffer.nextNullableString()
            } else {
                // Fields that don't match go to skipField, so the scan can reach a "type" key that
                // comes later. Only the peeked copy moves forward here; the main reader stays at
                // the start of the object.
                buffer.skipField()
            }
        }
        buffer.endObject()
        var fieldId: String? = null
        var folderId: String? = null
        // The type is read once and stays the same for every readValue call.
        val groupType: String? = type
        var groupStatus: String? = null
        var groupCaption: String? = null
        var groupDescription: String? = null
        var groupValue: String? = null
        var groupTsCreated: Long? = null
        var groupTsLastUsage: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "field_id" -> {
                    fieldId = reader.nextString()
                }

                "folder_id" -> {
                    folderId = reader.nextString()
                }

                "status" -> {
                    groupStatus = reader.nextString()
                }

                "caption" -> {
                    groupCaption = reader.nextString()
                }

                "description" -> {
                    groupDescription = reader.nextNullableString()
                }

                "value" -> {
                    groupValue = readValue(
                        reader = reader,
                        type = groupType
                    )
                }

                "ts_created" -> {
                    groupTsCreated = reader.nextLong()
                }

                "ts_last_usage" -> {
                    groupTsLastUsage = reader.nextNullableLong()
                }

                else -> {
                    // Extra keys are skipped, so they do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing field_id, folder_id, type, status, caption or ts_created makes requireNotNull
        // throw IllegalArgumentException; description, value and lastUsageTs may be null.
        return CufDto(
          id = requireNotNull(fieldId),
          folderId = requireNotNull(folderId),
          type = requireNotNull(groupType),
          status = requireNotNull(groupStatus),
          caption = requireNotNull(groupCaption),
          description = groupDescription,
          value = groupValue,
          createdTs = requireNotNull(groupTsCreated),
          lastUsageTs = groupTsLastUsage,
        )
    }

    /**
     * Returns the constant "cuf" for every CufDto.
     */
    @ToJson
    fun toJson(cuf: CufDto): String {
        val nonGenerated = run {
            "cuf"
        }
        return nonGenerated
    }

    /**
     * Only "boolean" reads differently: it takes a JSON true or false and stores "true" or
     * "false". Every other type, including a null or unknown one, goes through nextString, which
     * returns numbers in string form, so {"type":"number","value":12.5} gives "12.5".
     */
    private fun readValue(reader: JsonReader, type: String?): String {
        return when (type) {
            "text" -> {
                reader.nextString()
            }

            "number" -> {
                reader.nextString()
            }

            "date" -> {
                reader.nextString()
            }

            "datetime" -> {
                reader.nextString()
            }

            "boolean" -> {
                reader.nextBoolean().toString()
            }

            else -> {
                reader.nextString()
            }
        }
    }
}
