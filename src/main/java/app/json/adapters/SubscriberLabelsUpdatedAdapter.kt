/*
 * Reads and writes SubscriberLabelsUpdated events as JSON under the name
 * subscriber_labels_updated. Reading walks one object, collecting the name member of each element
 * of added_labels and removed_labels plus the nullable user_name, and skips every other key.
 * Writing hands member output to DispatchingFunction case 0, which emits the same keys and element
 * shape, so both sides must change together or round trips break.
 */
package app.json.adapters

import checks.Preconditions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.messaging.SubscriberLabelsUpdated
import app.json4.NamedJsonAdapter
import java.util.ArrayList
import json.JsonHelpers
import jsonwrite.AppHelpers

object SubscriberLabelsUpdatedAdapter : NamedJsonAdapter<SubscriberLabelsUpdated> {
    override val name: String = "subscriber_labels_updated"

    /**
     * If user_name is missing or null, returns null after Preconditions.fail; if a label key is
     * missing, its list stays empty.
     */
    override fun readBody(reader: JsonReader): SubscriberLabelsUpdated? {
        val added = ArrayList<String>()
        val removed = ArrayList<String>()
        reader.beginObject()
        var nextNullableString: String? = null
        // The inner loop consumes every remaining member, so the outer loop's body runs only once.
        while (reader.hasNext()) {
            while (reader.hasNext()) {
                val nextName: String? = reader.nextName()
                if (nextName == null) {
                    reader.skipValue()
                    continue
                }
                when (nextName) {
                    "added_labels" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            reader.beginObject()
                            while (reader.hasNext()) {
                                while (reader.hasNext()) {
                                    // Inside each label object only name is kept and other members
                                    // are skipped, so an object without name adds nothing; a null
                                    // name value makes nextString throw.
                                    if (reader.nextName() == "name") {
                                        val nextString: String = reader.nextString()
                                        added.add(nextString)
                                        continue
                                    }
                                    reader.skipValue()
                                }
                            }
                            reader.endObject()
                        }
                        reader.endArray()
                        continue
                    }

                    "removed_labels" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            reader.beginObject()
                            while (reader.hasNext()) {
                                while (reader.hasNext()) {
                                    // Same handling as added_labels, collecting into removed.
                                    if (reader.nextName() == "name") {
                                        val nextString: String = reader.nextString()
                                        removed.add(nextString)
                                        continue
                                    }
                                    reader.skipValue()
                                }
                            }
                            reader.endObject()
                        }
                        reader.endArray()
                        continue
                    }

                    "user_name" -> {
                        nextNullableString = JsonHelpers.nextNullableString(reader)
                        continue
                    }
                }
                // Keys that are unknown fall through the when, and their values are skipped.
                reader.skipValue()
            }
        }
        reader.endObject()
        return if (nextNullableString != null) {
            SubscriberLabelsUpdated(nextNullableString, added, removed)
        } else {
            Preconditions.fail("Required value was null.")
            null
        }
    }

    override fun writeBody(writer: JsonWriter, value: SubscriberLabelsUpdated) {
        // Case 0 writes user_name and both label arrays without opening an object of its own.
        AppHelpers.writeObject(writer, DispatchingFunction(value, 0))
    }
}
