package jsonreading

import com.squareup.moshi.JsonReader

// Value steps of the message readers that take the reader as an argument.

/** The next string value. */
fun readString(reader: JsonReader): String = jsonutils.JsonFieldReader.readString(reader)

/** The next number: a whole number stays a Long (ids), any other a Double. */
fun readNumber(reader: JsonReader): Number {
    val text = reader.nextString()
    return text.toLongOrNull() ?: text.toDouble()
}

/** Skips a name that selectName did not match, and its value. */
fun skipName(reader: JsonReader) = json.skipField(reader)
