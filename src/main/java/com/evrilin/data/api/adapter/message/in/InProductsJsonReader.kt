/*
 * Reads a products message object by walking its elements array and reading each element's content
 * as a product through InProductJsonReader. The last product found becomes the result, or an
 * UnknownMessage when none is found.
 */
package com.evrilin.data.api.adapter.message.`in`

import jsonreader.skipField
import eventjson.EventJsonReader
import com.squareup.moshi.JsonReader
import content.Message
import content.ProductContent
import content.ProductsContent
import content.UnknownMessage

object InProductsJsonReader : EventJsonReader<Message> {

    override fun JsonReader.doRead(): Message {
        // Only the elements key is read, and every other top-level name goes to skipField.
        val names = JsonReader.Options.of("elements")

        beginObject()

        var product: ProductContent? = null

        while (hasNext()) {
            when (selectName(names)) {
                0 -> {
                    beginArray()
                    while (hasNext()) {
                        beginObject()
                        // The inner loop consumes every name of the element, so this loop ends
                        // after its first pass.
                        while (hasNext()) {
                            while (hasNext()) {
                                when (nextName()) {
                                    "content" -> product = InProductJsonReader.read(this)
                                    else -> skipValue()
                                }
                            }
                        }
                        endObject()
                    }
                    endArray()
                }
                else -> skipField()
            }
        }

        endObject()

        return when {
            // With no elements key, an empty array, or elements lacking content, the result is
            // UnknownMessage carrying the "..." text.
            product != null -> ProductsContent(product = product!!)
            else -> UnknownMessage("...")
        }
    }
}
