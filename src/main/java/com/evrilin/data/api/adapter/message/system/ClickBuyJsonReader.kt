/*
 * Reads one JSON object into a ClickBuy, keeping only a required caption and sending every other
 * field to the skip helper.
 */
package com.evrilin.data.api.adapter.message.system

import jsonutils.JsonFieldReader
import jsonreader.EventJsonReader
import model.ClickBuy
import com.squareup.moshi.JsonReader

internal object ClickBuyJsonReader : EventJsonReader<ClickBuy> {
    override fun JsonReader.doRead(): ClickBuy {
        val options = JsonReader.Options.of("caption")
        var caption: String? = null

        beginObject()
        while (hasNext()) {
            // Index 0 is "caption", the only option; any other name gives -1 and is left
            // unconsumed for the else branch.
            when (selectName(options)) {
                0 -> caption = JsonFieldReader.readString(this)
                else -> JsonFieldReader.skipUnknownField(this)
            }
        }
        endObject()

        // If "caption" never appeared, requireNotNull throws IllegalArgumentException and no
        // ClickBuy is built.
        return ClickBuy(
            caption = requireNotNull(caption)
        )
    }
}
