/*
 * Represents the no-pricing policy as an empty JSON object. Reading accepts any object, discards
 * all of its entries and returns the single No instance.
 */
package com.evrilin.data.db.converter.pricingPolicy

import com.evrilin.domain.entity.Page
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object PagePricingPolicyNoAdapter : Adapter<Page.PricingPolicy.No> {

    override val name: String = "no"

    override fun JsonWriter.doWrite(value: Page.PricingPolicy.No) {
        // No fields are stored, so the object body is empty.
        writeObject {}
    }

    override fun JsonReader.doRead(): Page.PricingPolicy.No {
        beginObject()
        while (hasNext()) {
            // Skipping every entry lets an object with extra keys read back without error.
            skipNameAndValue()
        }
        endObject()

        return Page.PricingPolicy.No
    }
}
