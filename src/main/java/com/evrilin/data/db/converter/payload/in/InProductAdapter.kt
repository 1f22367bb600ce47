package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InProductAdapter : Adapter<InPayload.Product> {

    private const val TITLE = "title"
    private const val SUBTITLE = "subtitle"
    private const val IMAGE = "image"

    override val name = "product"

    override fun JsonWriter.doWrite(value: InPayload.Product) = writeObject {
        name(TITLE).value(value.title)
        name(SUBTITLE).value(value.subTitle)
        name(IMAGE).value(value.imageUrl)
    }

    override fun JsonReader.doRead(): InPayload.Product {
        var title: String? = null
        var subTitle: String? = null
        var imageUrl: String? = null

        // The product fields are nested under an object keyed by the adapter name, or stand at
        // the top level, as doWrite writes them
        val options = JsonReader.Options.of(name, TITLE, SUBTITLE, IMAGE)
        beginObject()
        while (hasNext()) {
            // selectName returns 0 for the "product" key and 1 to 3 for top-level fields. On -1
            // the name is left unread, so skipNameAndValue must consume both the name and its value.
            when (selectName(options)) {
                0 -> {
                    beginObject()
                    while (hasNext()) {
                        when (nextName()) {
                            // title uses nextString, so a JSON null throws here, unlike subtitle
                            // and image.
                            TITLE -> title = nextString()
                            SUBTITLE -> subTitle = nextStringOrNull()
                            IMAGE -> imageUrl = nextStringOrNull()
                            else -> skipValue()
                        }
                    }
                    endObject()
                }
                1 -> title = nextString()
                2 -> subTitle = nextStringOrNull()
                3 -> imageUrl = nextStringOrNull()
                else -> skipNameAndValue()
            }
        }
        endObject()

        // If the outer object has neither a "product" key nor top-level fields, all three stay null.
        return InPayload.Product(title = title, subTitle = subTitle, imageUrl = imageUrl)
    }
}
