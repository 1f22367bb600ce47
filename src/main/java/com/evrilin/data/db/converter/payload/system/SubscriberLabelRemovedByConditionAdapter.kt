/*
 * Converts a SubscriberLabelRemovedByCondition payload to and from a JSON object whose only
 * written field is the name, under "n". doRead walks all keys and keeps just that one to rebuild
 * the payload.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload.SubscriberLabelRemovedByCondition
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object SubscriberLabelRemovedByConditionAdapter : Adapter<SubscriberLabelRemovedByCondition> {
    override val name: String = "subscriber_label_removed_by_condition"
    override fun JsonWriter.doWrite(value: SubscriberLabelRemovedByCondition) {
        writeObject {
            name(NAME).value(value.name)
        }
    }

    override fun JsonReader.doRead(): SubscriberLabelRemovedByCondition {
        // selectName matches against this one-entry option list, returning 0 for "n" and -1 for
        // anything else, which then goes to skipNameAndValue. If "n" never appears, requireNotNull
        // throws IllegalArgumentException.
        val options = JsonReader.Options.of(NAME)
        var name: String? = null

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> name = nextString()

                else -> skipNameAndValue()
            }
        }
        endObject()

        return SubscriberLabelRemovedByCondition(requireNotNull(name))
    }

    private const val NAME = "n"
}
