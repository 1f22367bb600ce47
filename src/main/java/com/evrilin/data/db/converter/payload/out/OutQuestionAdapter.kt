/*
 * Converts a question payload to and from a JSON object whose single "v" field holds the question
 * text, which must be present when reading.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutQuestionAdapter : Adapter<OutPayload.Question> {
    private const val VALUE = "v"

    override val name: String = "qn"

    override fun JsonWriter.doWrite(value: OutPayload.Question) {
        writeObject {
            name(VALUE).value(value.text)
        }
    }

    override fun JsonReader.doRead(): OutPayload.Question {
        var value: String? = null
        // Options.of encodes the key ahead of time for selectName, which returns 0 for "v" and -1
        // for any other name.
        val options = JsonReader.Options.of(VALUE)
        beginObject()
        while (hasNext()) {
            // On -1, selectName leaves the name unconsumed, so skipNameAndValue has to skip both
            // the name and its value.
            when (selectName(options)) {
                0 -> value = nextString()
                else -> skipNameAndValue()
            }
        }
        endObject()
        // If there is no "v" key, requireNotNull throws IllegalArgumentException.
        return OutPayload.Question(
            text = requireNotNull(value)
        )
    }
}
