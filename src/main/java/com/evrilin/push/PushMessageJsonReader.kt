/*
 * Moshi @FromJson/@ToJson adapter that builds a PushMessageDto subtype chosen by the payload's
 * "type" field. It reads in two passes: a peeked copy scans for "type" without consuming the real
 * reader, then the real reader walks the object and hands the "custom" value to the delegate
 * adapter for that type. Writing ignores the message and emits a fixed string.
 */
package com.evrilin.push

import com.evrilin.data.api.dto.PushMessageDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import json.nextNullableString
import json.skipField
import logging.LogForest.forest

object PushMessageJsonReader {

    @FromJson
    fun JsonReader.fromJson(
        convAdapter: JsonAdapter<PushMessageDto.LcMsg>,
        assignToAdapter: JsonAdapter<PushMessageDto.AssignTo>,
        deeplinkAdapter: JsonAdapter<PushMessageDto.Deeplink>,
    ): PushMessageDto? {
        // PART 1: check type
        var type: String? = null
        if (peek() == JsonReader.Token.NULL) {
            skipValue() // advance the reader past the null
            return null
        } else {
            val typeOptions = JsonReader.Options.of("type")
            // peekJson returns an independent reader, so the main reader is still at the object
            // start for the second pass.
            val peeked = peekJson()
            peeked.beginObject()
            while (peeked.hasNext()) {
                when (peeked.selectName(typeOptions)) {
                    0 -> type = peeked.nextNullableString()
                    else -> peeked.skipField()
                }
            }
            peeked.endObject()
        }
        if (type == null) {
            // readJsonValue consumes the whole object, which leaves the reader past it before the
            // early return.
            forest.warn("PushMessage: @null type", "object" to "${readJsonValue()}")
            return PushMessageDto.Unknown("...")
        }

        // PART 2: read object
        var messageAction: PushMessageDto? = null
        // Only "custom" is read; every other field is skipped.
        val customOptions = JsonReader.Options.of("custom")
        beginObject()
        while (hasNext()) {
            when (selectName(customOptions)) {
                0 -> {
                    messageAction = when (type) {
                        "msg_text" -> convAdapter.fromJson(this)
                        "notify_admin" -> convAdapter.fromJson(this)?.copy(notifyAdmin = true)
                        "assign" -> assignToAdapter.fromJson(this)
                        "deeplink" -> deeplinkAdapter.fromJson(this)
                        else -> {
                            // readJsonValue consumes the "custom" value here, keeping the loop
                            // aligned on the next name.
                            forest.warn("PushMessage: unknown type [$type]", "object" to "${readJsonValue()}")
                            PushMessageDto.Unknown(type)
                        }
                    }
                }
                else -> skipField()
            }
        }
        endObject()

        // Stays null when the object had no "custom" field.
        return messageAction
    }

    @ToJson
    fun toJson(@Suppress("UNUSED_PARAMETER") pushMessage: PushMessageDto): String = "push_message"


}
