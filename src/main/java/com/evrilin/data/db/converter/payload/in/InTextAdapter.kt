/*
 * Stores a Text payload as a JSON object with the text under the short key v and an optional mid.
 * doWrite leaves mid out when it is null, and doRead accepts the keys in any order.
 */
package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InTextAdapter : Adapter<InPayload.Text> {
    private const val MID = "mid"
    private const val VALUE = "v"

    override val name: String = "txt"

    override fun JsonWriter.doWrite(value: InPayload.Text) {
        writeObject {
            name(VALUE).value(value.text)
            // Omitting mid instead of writing null keeps it readable, because doRead uses
            // nextString, which throws on a JSON null token.
            value.mId?.let { name(MID).value(it) }
        }
    }

    override fun JsonReader.doRead(): InPayload.Text {
        beginObject()
        var text: String? = null
        var mid: String? = null
        // A present v or mid must hold a string; other keys are skipped.
        while (hasNext()) {
            when (nextName()) {
                VALUE -> text = nextString()
                MID -> mid = nextString()
                else -> skipValue()
            }
        }
        endObject()

        // The text value is required; a payload without it is rejected.
        return InPayload.Text(mid, requireNotNull(text))
    }
}
