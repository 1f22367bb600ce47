/*
 * Dispatches one plain message object to the text or image reader by its "type" field and wraps
 * the result in a Triple whose first two slots are always null. Because the type comes from a
 * peekJson copy, the chosen reader still starts at the beginning of the object.
 */
package com.evrilin.data.api.adapter.message.out.plainmodel

import com.evrilin.data.api.dto.AgentDto
import com.squareup.moshi.JsonReader
import jsonutil.readString
import jsonutil.skipField
import logging.LoggerHolder
import model.PlainMessage
import model.UnknownPlainMessage

internal object OutPlainModelJsonReader {

    fun read(reader: JsonReader): Triple<String?, AgentDto?, List<PlainMessage>> =
        reader.doRead()

    private fun JsonReader.doRead(): Triple<String?, AgentDto?, List<PlainMessage>> {
        val names = JsonReader.Options.of("type")
        // Reads the type from a peeked copy so the object itself stays unconsumed.
        val peeked = peekJson()
        peeked.beginObject()
        var type: String? = null
        while (peeked.hasNext()) {
            if (peeked.selectName(names) == 0) {
                type = peeked.readString()
            } else {
                peeked.skipField()
            }
        }
        peeked.endObject()

        // Unknown or missing types are logged together with the object and become an
        // UnknownPlainMessage; readJsonValue consumes the object, so the reader still moves past
        // it.
        val payload: PlainMessage = when (type) {
            "text" -> OutTextJsonReader.read(this)

            "image" -> OutImageJsonReader.read(this)

            else -> {
                LoggerHolder.logger.log(
                    "OutPayload plain model: unknown type [$type]",
                    "object" to readJsonValue().toString(),
                )
                UnknownPlainMessage(type ?: "...")
            }
        }

        return Triple(null, null, listOf(payload))
    }
}
