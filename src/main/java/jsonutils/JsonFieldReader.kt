package jsonutils

import com.squareup.moshi.JsonReader

/** Field steps of the message readers (com.evrilin.data.api.adapter.message.*), handed on to package json. */
object JsonFieldReader {

    /** The next string value. */
    fun readString(reader: JsonReader): String = reader.nextString()

    /** Reads the next name and runs its handler; a name without a handler has its value skipped. */
    fun readField(reader: JsonReader, dispatch: Map<out String, () -> Unit>) = json.dispatchField(reader, dispatch)

    /** Skips a name that selectName did not match, and its value. */
    fun skipUnknownField(reader: JsonReader) = json.skipField(reader)
}
