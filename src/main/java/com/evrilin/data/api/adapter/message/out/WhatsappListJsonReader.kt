/*
 * Reads a WhatsApp list-reply payload into a WhatsappList. Field readers are held in a map keyed
 * by JSON name and passed to readField for each field, and each stores its result in a local
 * variable through a callback. The header is read through WhatsappHeaderJsonReader. The body is
 * required, and a missing body throws IllegalStateException. The footer and button are optional,
 * an empty footer counts as absent, and mediaId is always null.
 */
package com.evrilin.data.api.adapter.message.out

import com.squareup.moshi.JsonReader
import json.nextNullableString
import json.readField
import messaging.Attachment
import messaging.WhatsappList

internal object WhatsappListJsonReader {

    @JvmName("readWhatsappListReplyPayloadOf")
    fun readWhatsappListReplyPayload(reader: JsonReader): WhatsappList = reader.readWhatsappListReplyPayload()

    fun JsonReader.readWhatsappListReplyPayload(): WhatsappList {
        var header: Attachment? = null
        var body: String? = null
        var footer: String? = null
        var button: String? = null

        readWhatsappListContent(
            readHeader = { header = it },
            readBody = { body = it },
            readFooter = { footer = it },
            readButton = { button = it }
        )

        return WhatsappList(
            mediaId = null,
            header = header,
            body = checkNotNull(body),
            footer = footer?.takeIf(String::isNotEmpty),
            button = button
        )
    }

    private fun JsonReader.readWhatsappListContent(
        readHeader: (Attachment?) -> Unit,
        readBody: (String) -> Unit,
        readFooter: (String?) -> Unit,
        readButton: (String?) -> Unit
    ) {
        val reading = mapOf<String, () -> Unit>(
            "header" to { readHeader(with(WhatsappHeaderJsonReader) { readWhatsappHeader() }) },
            "body" to { readBody(nextString()) },
            "footer" to { readFooter(nextNullableString()) },
            "button" to { readButton(nextNullableString()) }
        )
        // The callbacks run inside this loop, so the locals in the caller are filled before it
        // builds the WhatsappList.
        beginObject()
        while (hasNext()) {
            readField(reading)
        }
        endObject()
    }
}
