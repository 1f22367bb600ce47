/*
 * Converts an outgoing text payload to and from a JSON object holding the message text, its mid
 * and an optional keyboard. The keyboard part is handed to OutKeyboardAdapter in both directions.
 * When reading, its entry is recognised by using that adapter's name as the key.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutTextAdapter : Adapter<OutPayload.Text> {

    override val name = "txt"

    private const val VALUE = "v"
    private const val MID = "mid"

    override fun JsonWriter.doWrite(value: OutPayload.Text) {
        writeObject {
            name(VALUE).value(value.text)
            name(MID).value(value.mId)
            // This runs inside the same writeObject block, so the keyboard output lands in the
            // object beside v and mid.
            OutKeyboardAdapter.write(this, value.keyboard)
        }
    }

    override fun JsonReader.doRead(): OutPayload.Text {
        var text: String? = null
        var mid: String? = null
        var keyboard: List<String>? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                VALUE -> text = nextString()
                MID -> mid = nextString()
                OutKeyboardAdapter.name -> keyboard = OutKeyboardAdapter.read(this)
                else -> skipValue()
            }
        }
        endObject()

        // Only the text is mandatory: an object without v fails here with
        // IllegalArgumentException, while a missing mid or keyboard stays null.
        requireNotNull(text)

        return OutPayload.Text(
            mId = mid,
            text = text!!,
            keyboard = keyboard
        )
    }
}
