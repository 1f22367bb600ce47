package app.json4

import text.StringUtils2

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Adapter that writes a body, optionally nested under its name.
 */
interface NamedJsonAdapter<T> {
    @Throws(java.io.IOException::class)
    fun readBody(jsonReader: JsonReader): T

    /**
     * Reads the body directly; no name wrapper is consumed here.
     */
    fun readValue(jsonReader: JsonReader): T {
        return readBody(jsonReader)
    }

    /** Same as readValue (the name the Kotlin callers use). */
    fun read(jsonReader: JsonReader): T = readValue(jsonReader)

    /** Same as write2: the body nested under the adapter's name (the name the Kotlin callers use). */
    fun write(jsonWriter: JsonWriter, value: T) = write2(jsonWriter, value)

    /** Same as writeValue (the three-argument name some Java adapters override). */
    fun write(jsonWriter: JsonWriter, value: T, wrapWithTypeName: Boolean) = writeValue(jsonWriter, value, wrapWithTypeName)

    fun write2(jsonWriter: JsonWriter, value: T) {
        // write2 always requests wrapping.
        writeValue(jsonWriter, value, true)
    }

    val name: String?

    @Throws(java.io.IOException::class)
    fun writeBody(jsonWriter: JsonWriter, value: T)

    // When wrapping, the body is nested in an object keyed by the adapter's name.
    fun writeValue(jsonWriter: JsonWriter, value: T, wrapWithTypeName: Boolean) {
        if (wrapWithTypeName) {
            // A null or empty name writes the body unwrapped even when wrapping is requested.
            if (!StringUtils2.isNullOrEmpty(name)) {
                val typeName = name
                jsonWriter.beginObject()
                jsonWriter.name(typeName)
                writeBody(jsonWriter, value)
                jsonWriter.endObject()
                return
            }
            writeBody(jsonWriter, value)
        } else {
            writeBody(jsonWriter, value)
        }
    }
}
