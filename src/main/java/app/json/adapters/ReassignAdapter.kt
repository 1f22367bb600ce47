/*
 * Reads and writes the body of a thread reassignment event, mapping "from_n" and "to_n" to the
 * fromUserName and toUserName of ThreadReassigned. Both are required when reading, and writeBody
 * always writes both.
 */
package app.json.adapters

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.json4.NamedJsonAdapter
import app.messaging.ThreadReassigned
import util.Preconditions

object ReassignAdapter : NamedJsonAdapter<ThreadReassigned> {
    override fun readBody(r: JsonReader): ThreadReassigned {
        var from_n: String? = null
        var to_n: String? = null
        r.beginObject()
        // Fields may come in any order; any other field is skipped, and a repeated name keeps its
        // last value.
        while (r.hasNext()) {
            when (r.nextName()) {
                "from_n" ->  from_n = r.nextString()
                "to_n" ->  to_n = r.nextString()
                else -> r.skipValue()
            }
        }

        r.endObject()
        // Each name is checked on its own, so {"to_n": "b"} alone fails on the "from_n" check.
        if (from_n == null) Preconditions.fail("Required value was null.")
        if (to_n == null) Preconditions.fail("Required value was null.")
        return ThreadReassigned(from_n, to_n)
    }

    override fun writeBody(w: JsonWriter, value: ThreadReassigned) {
        w.beginObject()
        w.name("from_n").value(value.fromUserName)
        w.name("to_n").value(value.toUserName)
        w.endObject()
    }

    override val name: String
        get() = "reassign"
}
