package jsonreader

import com.squareup.moshi.JsonReader

// Receiver helpers of the message readers that import package jsonreader.

/** The next string value. */
fun JsonReader.readString(): String = nextString()

/** Reads the next name and runs its handler with the reader; a name without a handler has its value skipped. */
fun JsonReader.readFields(fields: Map<out String, (JsonReader) -> Any?>) {
    val handler = fields[nextName()]
    if (handler != null) handler(this) else skipValue()
}

/** Skips the next name and its value. */
fun JsonReader.skipField() = json.skipField(this)
