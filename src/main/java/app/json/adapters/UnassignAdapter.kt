/*
 * Reads and writes the body of a thread unassignment event, whose single field "from_n" carries
 * ThreadUnassigned.fromUserName.
 */
package app.json.adapters

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.json4.NamedJsonAdapter
import app.messaging.ThreadUnassigned
import util.Preconditions

object UnassignAdapter : NamedJsonAdapter<ThreadUnassigned> {
    override fun readBody(r: JsonReader): ThreadUnassigned {
        var from_n: String? = null
        r.beginObject()
        // Any other field is skipped; only "from_n" is kept, and the last occurrence wins if it
        // repeats.
        while (r.hasNext()) {
            when (r.nextName()) {
                "from_n" ->  from_n = r.nextString()
                else -> r.skipValue()
            }
        }

        r.endObject()
        // A missing "from_n" goes to Preconditions.fail instead of producing an event.
        if (from_n == null) Preconditions.fail("Required value was null.")
        return ThreadUnassigned(from_n)
    }

    override fun writeBody(w: JsonWriter, value: ThreadUnassigned) {
        w.beginObject()
        w.name("from_n").value(value.fromUserName)
        w.endObject()
    }

    override val name: String
        get() = "unassign"
}
