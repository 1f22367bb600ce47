/*
 * Maps a rule-triggered payload, identified by the rule's name stored under "n", to a one-field
 * JSON object and back.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object RuleTriggeredAdapter : Adapter<SystemPayload.RuleTriggered> {
    override val name = "rule"

    override fun JsonWriter.doWrite(value: SystemPayload.RuleTriggered) = writeObject {
        name(NAME).value(value.name)
    }

    override fun JsonReader.doRead(): SystemPayload.RuleTriggered {
        // Options holds the encoded name for selectName matching; index 0 corresponds to NAME, its
        // only entry.
        val nameName = JsonReader.Options.of(NAME)

        var name: String? = null

        beginObject()
        while (hasNext()) {
            when (selectName(nameName)) {
                0 -> name = nextString()
                else -> skipNameAndValue()
            }
        }
        endObject()

        // A repeated "n" keeps the last value; none at all throws.
        return SystemPayload.RuleTriggered(name = requireNotNull(name))
    }

    private const val NAME = "n"
}
