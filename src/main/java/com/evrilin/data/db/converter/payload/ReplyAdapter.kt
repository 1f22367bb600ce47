/*
 * Converts a message Reply to JSON and back. writeBody emits an object with mid, sndr (the
 * sender's name) and pld (the payload, through PayloadAdapter). readBody expects those fields
 * nested under a "reply" key of an outer object, skips any other outer key and any unknown inner
 * key, and sends a reply missing any of the three values to Preconditions.fail.
 */
package com.evrilin.data.db.converter.payload

import checks.Preconditions
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.json4.NamedJsonAdapter
import json.nextNullableString
import jsonutil.skipField
import com.evrilin.domain.entity.Payload as Base
import com.evrilin.domain.entity.Message.Reply
import app.messaging.ReplySender

object ReplyAdapter : NamedJsonAdapter<Reply?> {

    /**
     * selectName returns 0 for "reply" and -1 for any other key.
     */
    private val OPTIONS = JsonReader.Options.of("reply")

    override val name: String
        get() = "reply"

    override fun writeBody(writer: JsonWriter, value: Reply?) {
        val reply = value as Reply
        writer.beginObject()
        writer.name("mid").value(reply.mId)
        // Only the sender's name is stored, and reading rebuilds a ReplySender from that string.
        writer.name("sndr").value(reply.sender.name)
        writer.name("pld")
        // Written with PayloadAdapter.write, so the value is read back by PayloadAdapter.read
        // under "pld".
        PayloadAdapter.write(writer, reply.payload)
        writer.endObject()
    }

    override fun readBody(reader: JsonReader): Reply? {
        var messageId: String? = null
        var payload: Base? = null
        var sender: ReplySender? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // For example, in {"reply":{…},"x":1} the key x gives -1 and goes to the else branch.
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "mid" -> messageId = reader.nextNullableString()
                            "pld" -> {
                                // PayloadAdapter.read always skips the full value on this reader
                                // and turns a broken body into an UnknownPayload, so a bad payload
                                // does not abort reading the reply.
                                payload = PayloadAdapter.read(reader)
                            }
                            "sndr" -> sender = reader.nextNullableString()?.let(::ReplySender)
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                }
                else -> {
                    reader.skipField()
                }
            }
        }

        reader.endObject()

        // For example, {"reply":{"mid":"a","sndr":"b"}} has no pld, so payload stays null and this
        // branch runs. A JSON null for mid or sndr has the same effect.
        if (messageId == null || sender == null || payload == null) {
            Preconditions.fail("Required value was null.")
            // This line is reached only if Preconditions.fail returns.
            return null
        }

        return Reply(
            mId = messageId,
            payload = payload,
            sender = sender
        )
    }

    @FromJson
    override fun read(reader: JsonReader): Reply = readBody(reader) as Reply

    @ToJson
    override fun write(writer: JsonWriter, value: Reply?) {
        writeValue(writer, value, true)
    }
}
