/*
 * Converts Page.PricingPolicy to and from JSON for Moshi as an object whose single key names the
 * policy kind. Reading dispatches on that key to the free or no-policy adapter. Writing dispatches
 * on the value's type, and the public write path always goes through writeValue with the name flag
 * set.
 */
package com.evrilin.data.db.converter.pricingPolicy

import com.evrilin.domain.entity.Page
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.json4.NamedJsonAdapter
import app.data.pricing.FreePricingPolicyAdapter
import com.evrilin.data.db.converter.pricingPolicy.PagePricingPolicyNoAdapter as NoPricingPolicyAdapter
import com.evrilin.data.db.converter.payload.readValue

internal object PagePricingPolicyAdapter : NamedJsonAdapter<Page.PricingPolicy> {

    override val name: String
        get() = ""

    override fun readBody(reader: JsonReader): Page.PricingPolicy {
        // Holds the policy from the last recognised key, so if a key repeats, the later value
        // replaces the earlier one.
        var pricingPolicy: Page.PricingPolicy? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (val name = reader.nextName()) {
                "free" -> {
                    pricingPolicy = FreePricingPolicyAdapter.readValue(reader)
                }
                "no" -> {
                    pricingPolicy = NoPricingPolicyAdapter.readValue(reader)
                }
                else -> error("Unsupported pricing policy $name")
            }
        }
        reader.endObject()

        // An empty object leaves this null, and requireNotNull then throws
        // IllegalArgumentException. An unknown key has already thrown IllegalStateException inside
        // the loop.
        return requireNotNull(pricingPolicy)
    }

    override fun writeBody(writer: JsonWriter, value: Page.PricingPolicy) {
        when (value) {
            is Page.PricingPolicy.Free -> {
                FreePricingPolicyAdapter.write(writer, value)
            }
            else -> {
                NoPricingPolicyAdapter.write(writer, Page.PricingPolicy.No)
            }
        }
    }

    // The type name is always written, whatever the caller asks for
    override fun writeValue(writer: JsonWriter, value: Page.PricingPolicy, includeName: Boolean) {
        super.writeValue(writer, value, true)
    }

    @FromJson
    override fun read(reader: JsonReader): Page.PricingPolicy = readBody(reader)

    /**
     * In db model should always be included name type
     */
    @ToJson
    override fun write(writer: JsonWriter, value: Page.PricingPolicy) {
        writeValue(writer, value, true)
    }

}
