/*
 * Stores a products payload as a JSON array whose elements are handled by InProductAdapter.
 * Writing emits a one-element array that holds only the first product.
 */
package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.moshi.ex.writeArray
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InProductsAdapter : Adapter<InPayload.Products> {

    override val name = "products"

    override fun JsonWriter.doWrite(value: InPayload.Products) = writeArray {
        InProductAdapter.write(this, value.first)
    }

    /**
     * An empty array leaves the list empty, so result[0] throws an index error. Elements after the
     * first are read but then discarded.
     */
    override fun JsonReader.doRead(): InPayload.Products {
        val result = mutableListOf<InPayload.Product>()

        beginArray()
        while (hasNext()) {
            // Elements that InProductAdapter returns as null are left out of the list.
            InProductAdapter.read(this)?.let { result += it }
        }
        endArray()

        // Only the first product is kept
        return InPayload.Products(result[0])
    }
}
