package app.json.adapters

import app.messaging.SubscriberLabelledByAi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import feedback.AiFeedbackStatus
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** An "AI labelled the contact" event keeps its feedback status across a read and a write ("fs": "bad_reverted"). */
class SubscriberLabelledByAiAdapterTest {

    @Test
    fun aiLabelEventRoundTrip() {
        val reader = JsonReader.of(Buffer().writeUtf8("{\"li\":7,\"ln\":\"Lead\",\"fs\":\"bad_reverted\"}"))
        val event = SubscriberLabelledByAiAdapter.INSTANCE.readBody(reader)
        assertEquals(SubscriberLabelledByAi(7, "Lead", AiFeedbackStatus.BAD_REVERTED), event)

        val buffer = Buffer()
        SubscriberLabelledByAiAdapter.INSTANCE.write2(JsonWriter.of(buffer), event)
        assertEquals("{\"subscriber_labelled_by_ai\":{\"li\":7,\"ln\":\"Lead\",\"fs\":\"bad_reverted\"}}", buffer.readUtf8())
    }
}
