/*
 * Parses a SubscriberLabelUpdated event holding a required user_name and two optional arrays of
 * label objects. The name fields of those objects are collected into added and removed lists in
 * array order. Keys outside these, at either level, are skipped.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreading.readString
import jsonreader.EventJsonReader
import com.squareup.moshi.JsonReader
import systemevent.SubscriberLabelUpdated

object SubscriberLabelUpdatedJsonReader : EventJsonReader<SubscriberLabelUpdated> {
    override fun JsonReader.doRead(): SubscriberLabelUpdated {
        var userName: String? = null
        // Both lists stay empty when their array key is absent. Duplicate names are all kept.
        val addedLabels = ArrayList<String>()
        val removedLabels = ArrayList<String>()

        beginObject()
        while (hasNext()) {
            // The inner loop consumes every top-level entry, so hasNext is false once it returns
            // and the outer loop stops.
            while (hasNext()) {
                when (nextName()) {
                    "user_name" -> userName = readString(this)
                    "added_labels" -> {
                        // Each element of added_labels must be a JSON object, because beginObject
                        // is called unconditionally. A string element throws.
                        beginArray()
                        while (hasNext()) {
                            beginObject()
                            while (hasNext()) {
                                while (hasNext()) {
                                    when (nextName()) {
                                        "name" -> addedLabels.add(nextString())
                                        else -> skipValue()
                                    }
                                }
                            }
                            endObject()
                        }
                        endArray()
                    }
                    "removed_labels" -> {
                        // Same handling as added_labels: every element must be an object, and its
                        // name values are appended in order.
                        beginArray()
                        while (hasNext()) {
                            beginObject()
                            while (hasNext()) {
                                while (hasNext()) {
                                    when (nextName()) {
                                        "name" -> removedLabels.add(nextString())
                                        else -> skipValue()
                                    }
                                }
                            }
                            endObject()
                        }
                        endArray()
                    }
                    else -> skipValue()
                }
            }
        }
        endObject()

        // Only userName is mandatory; a missing user_name throws IllegalArgumentException. The
        // lists are passed as collected, possibly empty.
        return SubscriberLabelUpdated(
            userName = requireNotNull(userName),
            addedLabels = addedLabels,
            removedLabels = removedLabels
        )
    }
}
