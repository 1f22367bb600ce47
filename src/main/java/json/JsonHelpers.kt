/*
 * Helpers for Moshi's JsonReader that read or skip name/value pairs and nullable scalars, or
 * choose an adapter by field name.
 */
package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

inline fun dispatchField(
    reader: JsonReader,
    dispatch: Map<out String, () -> Unit>
) {
    // Unknown names have their value skipped; a found handler is expected to consume the value
    // itself.
    val handler = dispatch[reader.nextName()]
    if (handler != null) handler() else reader.skipValue()
}

inline fun skipField(reader: JsonReader) {
    reader.skipName()
    reader.skipValue()
}

inline fun skipObject(reader: JsonReader) {
    reader.beginObject()
    while (reader.hasNext()) {
        skipField(reader)
    }
    reader.endObject()
}

inline fun nextNullableLong(reader: JsonReader): Long? =
    if (reader.peek() == JsonReader.Token.NULL) {
        // A JSON null is consumed here, since nextLong does not accept a null token.
        reader.nextNull<Unit>()
        null
    } else reader.nextLong()

inline fun nextNullableString(reader: JsonReader): String? =
    if (reader.peek() == JsonReader.Token.NULL) {
        reader.nextNull<Unit>()
        null
    } else reader.nextString()

inline fun readMappedObject(
    reader: JsonReader,
    dispatch: Map<String, () -> JsonAdapter<Any?>>
): Any? {
    var result: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
        val entry = dispatch[reader.nextName()]
        if (entry != null) {
            // Each matching name is parsed and the last one wins; with no match, null is returned.
            result = entry().fromJson(reader)
        } else {
            reader.skipValue()
        }
    }
    reader.endObject()
    return result
}
