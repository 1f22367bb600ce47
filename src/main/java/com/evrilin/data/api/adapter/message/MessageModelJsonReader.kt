/*
 * Reads the "model" value of a message into MessageModelDto, choosing incoming, outgoing, thread
 * note or system parsing by the message type string. A value that is not an object is consumed,
 * logged and gives null. Before dispatch, a peeked copy of the model is scanned for a "reply"
 * field, and the resulting Reply is passed to the incoming reader only. The reply's own type picks
 * the WhatsApp template or list payload reader. Each branch catches any Throwable from its
 * delegate, logs it and returns a placeholder model that carries the type instead of rethrowing.
 */
package com.evrilin.data.api.adapter.message

import com.evrilin.data.api.adapter.message.`in`.InModelJsonReader
import com.evrilin.data.api.adapter.message.out.OutModelJsonReader
import com.evrilin.data.api.adapter.message.out.WhatsappListJsonReader
import com.evrilin.data.api.adapter.message.out.WhatsappTemplateJsonReader
import com.evrilin.data.api.adapter.message.system.SystemModelJsonReader
import com.evrilin.data.api.dto.AgentDto
import com.evrilin.data.api.dto.MessageModelDto
import com.evrilin.data.api.dto.message.payload.InMessageModelDto
import com.evrilin.data.api.dto.message.payload.OutMessageModelDto
import com.evrilin.data.api.dto.message.payload.SystemMessageModelDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.messaging.Base
import app.messaging.Reply
import app.messaging.ReplySender
import app.messaging.TextPayload
import app.messaging.TypedItem
import app.messaging.UnknownEvent
import app.messaging.UnknownMessage
import app.eventtypes.EventTypeSets
import app.parsing.AuthEventStatus
import app.parsing.AuthEventTracker
import parsing.UnknownMessageTypeEvent
import json.nextNullableString
import json.readField
import json.skipField
import logging.LogForest

object MessageModelJsonReader {

    fun read(
        reader: JsonReader,
        type: String,
        agentAdapter: JsonAdapter<AgentDto>,
        inPayloadAdapter: JsonAdapter<InMessageModelDto>,
        outPayloadAdapter: JsonAdapter<OutMessageModelDto>,
        systemPayloadAdapter: JsonAdapter<SystemMessageModelDto>,
    ): MessageModelDto? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            // The value is consumed by readJsonValue, so the caller's reader moves past it even
            // though no model is produced.
            LogForest.warn("MessageModel reader: expected object, but received other value", "object" to reader.readJsonValue().toString())
            return null
        }

        return readModelObject(
            reader,
            type,
            agentAdapter,
            inPayloadAdapter,
            outPayloadAdapter,
            systemPayloadAdapter,
        )
    }

    private fun readModelObject(
        reader: JsonReader,
        type: String,
        agentAdapter: JsonAdapter<AgentDto>,
        inPayloadAdapter: JsonAdapter<InMessageModelDto>,
        outPayloadAdapter: JsonAdapter<OutMessageModelDto>,
        systemPayloadAdapter: JsonAdapter<SystemMessageModelDto>,
    ): MessageModelDto? {
        var replyJson: Reply? = null
        val replyOption = JsonReader.Options.of("reply")
        // This works on a peeked copy, so the real reader stays at the model's opening brace. Any
        // failure while reading the reply is kept as replyError rather than thrown.
        val replyError = runCatching { reader.peekJson().run {
            beginObject()
            while (hasNext()) {
                when (selectName(replyOption)) {
                    0 -> replyJson = readMessageReply(this)
                    else -> skipField()
                }
            }
            endObject()
        } }.exceptionOrNull()
        // When a type belongs to more than one set, the first matching branch in this order wins.
        return when (type) {
            in EventTypeSets.incomingMessageTypes ->
                try {
                    // A reply failure affects only incoming messages. The model value is skipped
                    // on the real reader and the error is rethrown into the catch below, so the
                    // message becomes UnknownMessage.
                    replyError?.let { reader.skipValue(); throw it }
                    InModelJsonReader.read(reader, replyJson, inPayloadAdapter)
                } catch (t: Throwable) {
                    LogForest.warn(t, "MessageModel reader: in message parsing error, type [$type]")
                    MessageModelDto.In(payload = UnknownMessage(typeCode = type))
                }
            in EventTypeSets.outgoingMessageTypes ->
                try {
                    OutModelJsonReader.read(reader, agentAdapter, outPayloadAdapter)
                } catch (t: Throwable) {
                    LogForest.warn(t, "MessageModel reader: out message parsing error, type [$type]")
                    // The outgoing fallback keeps the type as a single TypedItem, whereas the
                    // thread note fallback below uses an empty payload list.
                    MessageModelDto.Out(payloads = listOf(TypedItem(type)))
                }
            in EventTypeSets.threadNoteTypes -> try {
                // Thread notes are parsed by the same reader as outgoing messages.
                OutModelJsonReader.read(reader, agentAdapter, outPayloadAdapter)
            } catch (t: Throwable) {
                LogForest.warn(t, "MessageModel reader: notes message parsing error, type [$type]")
                MessageModelDto.Out(payloads = emptyList())
            }
            in EventTypeSets.userEventTypes ->
                try {
                    SystemModelJsonReader.read(reader, type, systemPayloadAdapter)
                } catch (t: Throwable) {
                    LogForest.warn(t, "System message parsing error, type [$type]")
                    MessageModelDto.System(payload = UnknownEvent(typeCode = type))
                }
            else -> {
                // The model value is consumed before reporting, and the message is kept as a
                // system event carrying the unknown type.
                LogForest.warn("ApiMessageModel: unknown type [$type]", "object" to reader.readJsonValue().toString())
                AuthEventTracker.report(
                    event = UnknownMessageTypeEvent(type),
                    status = AuthEventStatus.WARNING,
                )
                MessageModelDto.System(payload = UnknownEvent(typeCode = type))
            }
        }
    }

    private fun readMessageReply(reader: JsonReader): Reply? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            // A reply that is not an object, such as null, is skipped and gives no Reply.
            reader.skipValue()
            return null
        }
        // The fields are read from a nested peeked copy. The payload readers below then receive
        // the reader passed in, which still sits at the reply object's start and is consumed by
        // them.
        reader.peekJson().run {
            beginObject()
            var replyMid: String? = null
            var sender: ReplySender? = null
            var replyTypeCode: String? = null
            while (hasNext()) {
                when (nextName()) {
                    "type" -> replyTypeCode = nextNullableString()
                    "_mid" -> replyMid = nextNullableString()
                    "sender" -> sender = readReplySender(this)
                    else -> skipValue()
                }
            }
            endObject()

            // For example, a reply with type "template" is read again from its start by the
            // template reader. Any other type, or no type at all, gives a TextPayload with null
            // text after the reply is skipped.
            val payload: Base = when (replyTypeCode) {
                "template" -> WhatsappTemplateJsonReader.readWhatsappTemplateReplyPayload(reader)
                "wa_list_message" -> WhatsappListJsonReader.readWhatsappListReplyPayload(reader)
                else -> {
                    reader.skipValue()
                    LogForest.warn("Unknown message reply payload type: $replyTypeCode")
                    TextPayload(text = null)
                }
            }
            // Unless both _mid and sender were found, the reply is discarded even though its
            // payload has already been read.
            if (replyMid != null && sender != null) {
                return Reply(mid = replyMid, payload = payload, sender = sender)
            }
        }
        return null
    }

    private fun readReplySender(reader: JsonReader): ReplySender? {
        var senderName: String? = null
        val readers = mapOf("user_name" to { senderName = reader.nextString() })
        reader.beginObject()
        while (reader.hasNext()) {
            reader.readField(readers)
        }
        reader.endObject()
        // A sender without user_name throws IllegalArgumentException. That exception propagates
        // through readMessageReply into the runCatching in readModelObject and becomes replyError.
        return ReplySender(requireNotNull(senderName))
    }
}
