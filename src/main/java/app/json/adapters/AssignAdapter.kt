/*
 * Reads and writes the body of a thread assignment event, an object whose "to_n" string becomes
 * ThreadAssigned.toUserName and is written back from it.
 */
package app.json.adapters

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.json4.NamedJsonAdapter
import app.messaging.ThreadAssigned
import util.Preconditions

object AssignAdapter : NamedJsonAdapter<ThreadAssigned> {
    override fun readBody(r: JsonReader): ThreadAssigned {
        var to_n: String? = null
        r.beginObject()
        // Unknown fields are skipped, and a repeated "to_n" keeps its last value.
        while (r.hasNext()) {
            when (r.nextName()) {
                "to_n" ->  to_n = r.nextString()
                else -> r.skipValue()
            }
        }

        r.endObject()
        // A body with no "to_n", such as {}, goes to Preconditions.fail instead of building an
        // event.
        if (to_n == null) Preconditions.fail("Required value was null.")
        return ThreadAssigned(to_n)
    }

    override fun writeBody(w: JsonWriter, value: ThreadAssigned) {
        w.beginObject()
        w.name("to_n").value(value.toUserName)
        w.endObject()
    }

    override val name: String
        get() = "assign"
}
