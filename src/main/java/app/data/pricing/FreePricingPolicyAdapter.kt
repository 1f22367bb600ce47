/*
 * Reads and writes the free pricing policy as a JSON object with integer warn and block fields,
 * exposed under the adapter name free.
 */
package app.data.pricing

import app.json4.NamedJsonAdapter
import com.evrilin.domain.entity.Page
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.JsonHelpers

object FreePricingPolicyAdapter : NamedJsonAdapter<Page.PricingPolicy.Free> {
    override val name = "free"

    override fun readBody(reader: JsonReader): Page.PricingPolicy.Free {
        // Thresholds missing from the JSON stay 0
        var warn = 0
        var block = 0

        // Each field name maps to a lambda that reads its value into the matching local, so warn
        // and block may appear in either order.
        val handlers = mapOf<String, () -> Unit>(
            "warn" to { warn = reader.nextInt() },
            "block" to { block = reader.nextInt() }
        )
        reader.beginObject()
        while (reader.hasNext()) {
            JsonHelpers.readField(reader, handlers)
        }
        reader.endObject()

        return Page.PricingPolicy.Free(
            warningThreshold = warn,
            blockThreshold = block
        )
    }

    override fun writeBody(writer: JsonWriter, value: Page.PricingPolicy.Free) {
        writer.beginObject()
        // Both fields are always written, so {"warn":5} read and then written again becomes
        // {"warn":5,"block":0}.
        writer.name("warn").value(value.warningThreshold)
        writer.name("block").value(value.blockThreshold)
        writer.endObject()
    }
}
