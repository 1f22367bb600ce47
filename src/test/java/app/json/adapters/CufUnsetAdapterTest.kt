/*
 * The same Buffer is written to and then read from. snapshot() copies the bytes without consuming
 * them, so the reader later starts at the first byte the adapter wrote.
 */
package app.json.adapters

import app.messaging.CufUnset
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** A "custom field cleared" event is written as {"cuf_unset":{"c":..,"old":..,"new":..}} and read back to the same event. */
class CufUnsetAdapterTest {

    @Test
    fun clearedFieldEventRoundTrip() {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        // Moshi drops a name whose value is null unless serializeNulls is on, so without this line
        // "new":null would be missing and the string check would fail.
        writer.serializeNulls = true
        CufUnsetAdapter.INSTANCE.write(writer, CufUnset("Phone", "555", null))
        assertEquals("{\"cuf_unset\":{\"c\":\"Phone\",\"old\":\"555\",\"new\":null}}", buffer.snapshot().utf8())

        val reader = JsonReader.of(buffer)
        // readValue gets the reader only after the outer object is opened and the "cuf_unset" name
        // is consumed, so it starts at the inner object.
        reader.beginObject()
        assertEquals("cuf_unset", reader.nextName())
        assertEquals(CufUnset("Phone", "555", null), CufUnsetAdapter.INSTANCE.readValue(reader))
    }
}
