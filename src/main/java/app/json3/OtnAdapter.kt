/*
 * Converts an OtnRequest to and from a JSON object with a required "rsn_id" and an optional "txt".
 * Reading passes a map from field name to lambda to readField once per field, and each lambda
 * assigns a captured local.
 */
package app.json3

import app.json4.NamedJsonAdapter
import app.messaging.OtnRequest
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.nextNullableString
import json.readField

object OtnAdapter : NamedJsonAdapter<OtnRequest> {

    override val name: String
        get() = "otn"

    override fun writeBody(out: JsonWriter, value: OtnRequest) {
        out.beginObject()
        out.name("rsn_id").value(value.reasonId)
        out.name("txt").value(value.text)
        out.endObject()
    }

    override fun readBody(input: JsonReader): OtnRequest {
        var reasonId: String? = null
        var text: String? = null
        val fields = mapOf<String, () -> Unit>(
            "rsn_id" to { reasonId = input.nextString() },
            "txt" to { text = input.nextNullableString() },
        )
        input.beginObject()
        while (input.hasNext()) {
            input.readField(fields)
        }
        input.endObject()
        // A missing "rsn_id" throws IllegalStateException, while text may stay null.
        return OtnRequest(checkNotNull(reasonId), text)
    }
}
