/*
 * Reads a Payload from a JSON object whose key (in, out, sys or ukwn) selects the subtype adapter
 * for the body, and writes by dispatching on the Kotlin subtype to that adapter's write2. Reading
 * works on a peeked copy of the stream, so the real reader is advanced by exactly one skipValue
 * whatever happened inside. A body that throws while parsing becomes an UnknownPayload built with
 * null instead of an error.
 */
package com.evrilin.data.db.converter.payload

import checks.Preconditions
import com.google.android.gms.internal.measurement.x3_2
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import errors.WhenErrors
import com.evrilin.data.db.converter.payload.`in`.InPayloadAdapter as MessageAdapter
import app.json4.NamedJsonAdapter
import logging.LogForest
import com.evrilin.domain.entity.Payload as Base
import com.evrilin.domain.entity.SystemPayload as BooleanBase
import com.evrilin.domain.entity.OutPayload as ListBase
import com.evrilin.domain.entity.InPayload as NamedEntity
import com.evrilin.domain.entity.UnknownPayload as TextPayload
import com.evrilin.data.db.converter.payload.out.OutPayloadAdapter as OutAdapter
import com.evrilin.data.db.converter.payload.system.SystemPayloadAdapter as ActionAdapter
import com.evrilin.data.db.converter.payload.UnknownPayloadAdapter as UnknownAdapter

object PayloadAdapter : NamedJsonAdapter<Base?> {

    /**
     * Read/write payload with tag to supports polymorphic in DB.
     */

    override val name: String
        get() = ""

    override fun writeBody(writer: JsonWriter, value: Base?) {
        // A null value fails this cast, so writeBody must only be reached with a payload.
        val payload = value as Base
        when (payload) {
            is NamedEntity -> MessageAdapter.write2(writer, payload)
            is ListBase -> OutAdapter.write2(writer, payload)
            is BooleanBase -> ActionAdapter.write2(writer, payload)
            is TextPayload -> UnknownAdapter.write2(writer, payload)
            else -> WhenErrors.noBranchMatched()
        }
    }

    override fun readBody(reader: JsonReader): Base? {
        var payload: Base? = null
        // The copy takes all parsing and any failure, and the real reader is moved past the value
        // only by the skipValue below.
        val source = reader.peekJson()

        try {
            source.beginObject()

            while (source.hasNext()) {
                // If the object holds more than one known key, the last one read wins. For
                // example, {"in":…, "sys":…} yields the sys payload.
                when (val name = source.nextName()) {
                    "in" -> payload = MessageAdapter.readValue(source)
                    "out" -> payload = OutAdapter.readValue(source)
                    "sys" -> payload = ActionAdapter.readValue(source)
                    "ukwn" -> payload = UnknownAdapter.readValue(source)
                    else -> x3_2.y("Unsupported attribute $name")
                }
            }

            source.endObject()
        } catch (e: Exception) {
            LogForest.i(e, "Failed to parse payload from DB")
            // Any exception from an inner adapter replaces the whole value with this fallback,
            // even if an earlier key had already produced a payload.
            payload = TextPayload(null) // empty fallback
        }
        // Consumes the value on the real reader once, because only the peeked copy was read.
        reader.skipValue()

        // payload is null here only for {} or when no key matched and nothing threw.
        if (payload == null) {
            Preconditions.fail("Required value was null.")
        }
        return payload
    }

    @FromJson
    override fun read(reader: JsonReader): Base = readBody(reader) as Base

    @ToJson
    override fun write(writer: JsonWriter, value: Base?) {
        writeValue(writer, value, true)
    }
}
