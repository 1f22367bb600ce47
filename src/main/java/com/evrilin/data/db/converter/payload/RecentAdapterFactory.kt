package com.evrilin.data.db.converter.payload

import com.evrilin.ui.livechat.conversation.base.data.RecentDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Reads and writes the content of a recent item (a flow or a canned response). The "type" label
 * picks the subtype; any other type falls through to the next factory.
 */
object RecentAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return PolymorphicJsonAdapterFactory.of(RecentDto.Content::class.java, "type")
            .withSubtype(RecentDto.Content.Flow::class.java, "flow")
            .withSubtype(RecentDto.Content.CannedResponse::class.java, "canned_response")
            .create(type, annotations, moshi)
    }
}
