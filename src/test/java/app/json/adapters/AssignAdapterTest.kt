package app.json.adapters

import app.messaging.ThreadAssigned
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** A live-chat "assign" event is written as {"assign":{"to_n":name}} and read back to the same assignee. */
class AssignAdapterTest {

    @Test
    fun assignEventRoundTrip() {
        val buffer = Buffer()
        AssignAdapter.write(JsonWriter.of(buffer), ThreadAssigned("Ann"))
        assertEquals("{\"assign\":{\"to_n\":\"Ann\"}}", buffer.snapshot().utf8())

        val reader = JsonReader.of(buffer)
        reader.beginObject()
        assertEquals("assign", reader.nextName())
        assertEquals(ThreadAssigned("Ann"), AssignAdapter.readValue(reader))
    }
}
