/*
 * Reads an outgoing message into MessageModelDto.Out. The shape is chosen by whether the root
 * object has a "messages" key. If it does, the root is a wrapper with a client id, a sender and an
 * array of payloads; if not, it is a single payload object. Each payload is parsed by the
 * OutMessageModelDto adapter and mapped with mapOutMessagePayload. A payload that fails is logged
 * and replaced by a TypedItem holding its type name, so one bad entry does not drop the rest.
 */
package com.evrilin.data.api.adapter.message.out

import com.evrilin.data.api.dto.AgentDto
import com.evrilin.data.api.dto.MessageModelDto
import com.evrilin.data.api.dto.message.payload.OutMessageModelDto
import com.evrilin.data.api.dto.message.payload.mapOutMessagePayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import logging.LogForest
import messaging.TypedItem

internal object OutModelJsonReader {

    fun read(
        reader: JsonReader,
        agentAdapter: JsonAdapter<AgentDto>,
        outPayloadAdapter: JsonAdapter<OutMessageModelDto>
    ): MessageModelDto.Out {
        // A non-object root becomes an empty map, which has no "messages" key and so takes the
        // plain path.
        val root = reader.readJsonValue() as? Map<String, Any?> ?: emptyMap()
        return if (root.containsKey("messages")) {
            readMessagesArray(root, agentAdapter, outPayloadAdapter)
        } else {
            readPlainModel(root, outPayloadAdapter)
        }
    }

    private fun readMessagesArray(
        root: Map<String, Any?>,
        agentAdapter: JsonAdapter<AgentDto>,
        outAdapter: JsonAdapter<OutMessageModelDto>
    ): MessageModelDto.Out {
        val messageId = root["_oid"] as? String

        // A sender that fails to parse is silently dropped to null, without the logging that
        // payload failures get.
        val sender = root["sender"]?.let { senderValue ->
            runCatching { agentAdapter.fromJsonValue(senderValue) }.getOrNull()
        }

        // If "messages" is null or not an array, payloads ends up as an empty list.
        val rawItems = root["messages"] as? List<*>
        val messages = rawItems
            ?.map { rawItem ->
                val typeName = (rawItem as? Map<*, *>)?.get("type") as? String
                val dto = runCatching { outAdapter.fromJsonValue(rawItem) }
                    .onFailure { error ->
                        LogForest.i(error, "OutMessageModelDto: failed to parse type [$typeName]")
                    }
                    .getOrNull()

                // Whenever this chain yields null, as it does after a parse failure, the entry is
                // kept as a TypedItem rather than removed, so list positions are preserved.
                dto?.mapOutMessagePayload(typeName) ?: TypedItem(typeName)
            }
            .orEmpty()

        return MessageModelDto.Out(
            clientId = messageId,
            payloads = messages,
            sender = sender
        )
    }

    private fun readPlainModel(
        root: Map<String, Any?>,
        outAdapter: JsonAdapter<OutMessageModelDto>
    ): MessageModelDto.Out {
        val typeName = root["type"] as? String
        val dto = runCatching { outAdapter.fromJsonValue(root) }
            .onFailure { error ->
                LogForest.i(error, "OutMessageModelDto: failed to parse plain model type [$typeName]")
            }
            .getOrNull()

        val mapped = dto?.mapOutMessagePayload(typeName) ?: TypedItem(typeName)
        // A plain model has no client id or sender, so only payloads is set and the other fields
        // keep their defaults.
        return MessageModelDto.Out(
            payloads = listOf(mapped)
        )
    }
}
