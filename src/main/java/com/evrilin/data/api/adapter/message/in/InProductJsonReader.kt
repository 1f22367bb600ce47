/*
 * Reads one product object into title, subtitle and image, where image is itself an object and
 * only its img_big string is kept. Handlers in a map write into closure variables, which then
 * build the ProductContent.
 */
package com.evrilin.data.api.adapter.message.`in`

import jsonreader.readFields
import jsonreader.readString
import jsonreader.skipField
import eventjson.EventJsonReader
import com.squareup.moshi.JsonReader
import content.ProductContent

object InProductJsonReader : EventJsonReader<ProductContent> {

    override fun JsonReader.doRead(): ProductContent {
        var title: String? = null
        var subtitle: String? = null
        var image: String? = null

        val fields: Map<String, (JsonReader) -> Unit?> = mapOf(
            "title" to { reader -> title = reader.readString() },
            "subtitle" to { reader -> subtitle = reader.readString() },
            "image" to { reader ->
                val names = JsonReader.Options.of("img_big")

                // The image value must be an object, and fields other than img_big are skipped.
                reader.beginObject()
                var value: String? = null
                while (reader.hasNext()) {
                    when (reader.selectName(names)) {
                        0 -> value = reader.readString()
                        else -> reader.skipField()
                    }
                }
                reader.endObject()

                // If the image object has no img_big, image becomes null even when an earlier
                // image field had set it.
                image = value
            },
        )

        beginObject()
        while (hasNext()) readFields(fields)
        endObject()

        // All three fields are optional and may be null.
        return ProductContent(
            title = title,
            subtitle = subtitle,
            image = image,
        )
    }
}
