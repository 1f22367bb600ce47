/*
 * Reads and writes the body of a UserSubscribed event with the optional string fields "chns" and
 * "fl", which map to channels and flow.
 */
package app.json.adapters

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.json4.NamedJsonAdapter
import app.messaging.UserSubscribed
import json.JsonHelpers

object UnsubscribeAdapter : NamedJsonAdapter<UserSubscribed> {
    override fun readBody(r: JsonReader): UserSubscribed {
        // These locals are vars because the fieldReaders lambdas assign them through closure, so
        // the map is built anew on each call around this reader.
        var chns: String? = null
        var fl: String? = null

        // Field readers keyed by JSON name; fields not present stay null.
        val fieldReaders = mapOf(
            "chns" to { chns = r.nextString() },
            "fl" to { fl = r.nextString() }
        )
        r.beginObject()
        while (r.hasNext()) {
            JsonHelpers.dispatchByName(r, fieldReaders)
        }
        r.endObject()

        // No field is required, so {} gives UserSubscribed(null, null).
        return UserSubscribed(chns, fl)
    }

    override fun writeBody(w: JsonWriter, value: UserSubscribed) {
        w.beginObject()
        w.name("chns").value(value.channels)
        w.name("fl").value(value.flow)
        w.endObject()
    }

    override val name: String
        get() = "u_sub"
}
