/*
 * Converts the free pricing policy's warning and block thresholds to and from a JSON object under
 * "warn" and "block". Reading dispatches each key through a map of setter lambdas.
 */
package com.evrilin.data.db.converter.pricingPolicy

import com.evrilin.domain.entity.Page
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object PagePricingPolicyFreeAdapter : Adapter<Page.PricingPolicy.Free> {

    private const val WARNING = "warn"
    private const val BLOCK = "block"

    override val name: String = "free"

    override fun JsonWriter.doWrite(value: Page.PricingPolicy.Free) {
        writeObject {
            name(WARNING).value(value.warningThreshold)
            name(BLOCK).value(value.blockThreshold)
        }
    }

    override fun JsonReader.doRead(): Page.PricingPolicy.Free {
        // A missing key leaves its threshold at 0. For example, {"warn":5} reads as warning 5 and
        // block 0.
        var warn = 0
        var block = 0

        // Each lambda writes the local variable it captures, so the values set during nextByMap
        // are the ones returned. nextInt fails on a value that is not an integer.
        val operations: Map<String, () -> Unit> = mapOf(
            WARNING to { warn = nextInt() },
            BLOCK to { block = nextInt() }
        )

        beginObject()
        while (hasNext()) {
            nextByMap(operations)
        }
        endObject()

        return Page.PricingPolicy.Free(
            warningThreshold = warn,
            blockThreshold = block
        )
    }
}
