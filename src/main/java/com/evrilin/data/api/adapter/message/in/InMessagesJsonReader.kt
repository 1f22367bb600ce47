/*
 * Reads an array of message elements and peeks at each element's type. Elements of type products
 * go to InProductsJsonReader and all others are skipped, so only one Message comes out.
 */
package com.evrilin.data.api.adapter.message.`in`

import jsonreader.readString
import jsonreader.skipField
import eventjson.EventJsonReader
import com.squareup.moshi.JsonReader
import content.Message
import content.UnknownMessage

object InMessagesJsonReader : EventJsonReader<Message> {

    override fun JsonReader.doRead(): Message {
        val elements = mutableListOf<Message>()

        beginArray()

        while (hasNext()) {

            val names = JsonReader.Options.of("type")

            // The type is read on a peek copy, so the element is still unread for the products reader.
            var type: String? = null
            peekJson().run {
                beginObject()
                while (hasNext()) {
                    when (selectName(names)) {
                        0 -> type = readString()
                        else -> skipField()
                    }
                }
                endObject()
            }

            // Peeking leaves this reader at the start of the element, so either branch consumes
            // the whole element and the loop moves on correctly.
            when (type) {
                "products" -> InProductsJsonReader.read(this)
                else -> { skipValue(); null }
            }?.let(elements::add)
        }

        endArray()

        // Later elements win: for [products A, products B] the result is B. An empty array, or one
        // with no products element, yields UnknownMessage with null text.
        return elements.lastOrNull()
            ?: UnknownMessage(text = null)
    }
}
