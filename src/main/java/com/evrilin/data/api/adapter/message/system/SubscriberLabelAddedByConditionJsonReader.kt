/*
 * Reads a SubscriberLabelAddedByCondition event from a JSON object, keeping only its name field
 * and moving past every other entry.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreading.readString
import jsonreading.skipName
import jsonreader.EventJsonReader
import com.squareup.moshi.JsonReader
import systemevent.SubscriberLabelAddedByCondition

object SubscriberLabelAddedByConditionJsonReader : EventJsonReader<SubscriberLabelAddedByCondition> {
    override fun JsonReader.doRead(): SubscriberLabelAddedByCondition {
        val options = JsonReader.Options.of("name")
        var name: String? = null
        beginObject()
        while (hasNext()) {
            // Index 0 means the name matched "name". -1 means any other key, which selectName does
            // not consume, so the else branch has to step past it.
            when (selectName(options)) {
                0 -> name = readString(this)
                else -> skipName(this)
            }
        }
        endObject()

        // An object lacking name, including an empty object, makes requireNotNull throw.
        return SubscriberLabelAddedByCondition(requireNotNull(name))
    }
}
