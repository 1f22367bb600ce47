package json

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.evrilin.moshi.ex.writeObject as writeJsonObject

/**
 * The JSON reading helpers of this package under the name the adapters call them by
 * (`JsonHelpers.skipField(reader)`, from Kotlin and Java alike); each hands on to the function
 * of the same job.
 */
object JsonHelpers {

    /**
     * Reads the next name and runs its handler (whatever the handler returns is dropped); an
     * unknown name has its value skipped, as in [json.dispatchField].
     */
    @JvmStatic
    fun dispatchField(reader: JsonReader, dispatch: Map<out String, () -> Any?>) {
        val handler = dispatch[reader.nextName()]
        if (handler != null) handler() else reader.skipValue()
    }

    /** The same as [dispatchField]. */
    @JvmStatic
    fun readField(reader: JsonReader, dispatch: Map<out String, () -> Any?>) = dispatchField(reader, dispatch)

    /** The same as [dispatchField]. */
    @JvmStatic
    fun dispatchByName(reader: JsonReader, dispatch: Map<out String, () -> Any?>) = dispatchField(reader, dispatch)

    @JvmStatic
    fun skipField(reader: JsonReader) = json.skipField(reader)

    @JvmStatic
    fun skipObject(reader: JsonReader) = json.skipObject(reader)

    @JvmStatic
    fun nextNullableString(reader: JsonReader): String? = json.nextNullableString(reader)

    /** Opens an object, lets [fields] write its fields, and closes it. */
    @JvmStatic
    fun writeObject(writer: JsonWriter, fields: (JsonWriter) -> Any?) = writer.writeJsonObject { fields(this) }
}
