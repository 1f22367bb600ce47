/*
 * Parses a WhatsApp template reply object from a Moshi JsonReader into a WhatsappTemplate. The
 * public reader keeps one local per field and passes setter lambdas to a private walker, which
 * dispatches each JSON key to its value reader. The header is read through
 * WhatsappHeaderJsonReader.
 */
package com.evrilin.data.api.adapter.message.out

import app.messaging.WhatsappHeader
import app.messaging.WhatsappTemplate
import com.squareup.moshi.JsonReader
import json.JsonHelpers

object WhatsappTemplateJsonReader {

    @JvmName("readWhatsappTemplateReplyPayloadOf")
    fun readWhatsappTemplateReplyPayload(reader: JsonReader): WhatsappTemplate = reader.readWhatsappTemplateReplyPayload()

    /**
     * Fields absent from the JSON stay null; name and body are required, so requireNotNull throws
     * IllegalArgumentException if either is missing.
     */
    fun JsonReader.readWhatsappTemplateReplyPayload(): WhatsappTemplate {
        var name: String? = null
        var nameHuman: String? = null
        var header: WhatsappHeader? = null
        var body: String? = null
        var footer: String? = null
        var language: String? = null
        readWhatsappTemplateContent(
            name = { value -> name = value },
            nameHuman = { value -> nameHuman = value },
            header = { value -> header = value },
            body = { value -> body = value },
            footer = { value -> footer = value },
            language = { value -> language = value },
        )
        // The first and last constructor arguments are passed as null here.
        return WhatsappTemplate(
            null,
            requireNotNull(name),
            nameHuman,
            header,
            requireNotNull(body),
            // An empty footer is treated as absent
            footer?.takeIf { it.isNotEmpty() },
            language,
            null,
        )
    }

    private fun JsonReader.readWhatsappTemplateContent(
        name: (String) -> Unit,
        nameHuman: (String) -> Unit,
        header: (WhatsappHeader?) -> Unit,
        body: (String) -> Unit,
        footer: (String?) -> Unit,
        language: (String?) -> Unit,
    ) {
        // Each entry reads the current value and forwards it to its setter; the header, footer and
        // language setters accept null.
        val readersByField = mapOf(
            "name" to { name(nextString()) },
            "name_human" to { nameHuman(nextString()) },
            "header" to { header(WhatsappHeaderJsonReader.readWhatsappHeader(this)) },
            "body" to { body(nextString()) },
            "footer" to { footer(JsonHelpers.nextNullableString(this)) },
            "language" to { language(JsonHelpers.nextNullableString(this)) },
        )
        // The reader must be positioned at the start of an object.
        beginObject()
        while (hasNext()) {
            JsonHelpers.dispatchField(this, readersByField)
        }
        endObject()
    }
}
