/*
 * Builds a Moshi adapter for MessageSendDataDto.AdditionalData that chooses the concrete subclass
 * from the "type" field of the JSON object, using the labels text, flow, image, file and location.
 */
package com.evrilin.data.db.converter.payload

import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type

object MessageSendAdditionalDataAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // A new polymorphic factory is built on each create call. It returns null for any type
        // other than AdditionalData, so Moshi moves on to its next factory. A label not registered
        // here makes reading fail.
        return PolymorphicJsonAdapterFactory.of(MessageSendDataDto.AdditionalData::class.java, "type")
            .withSubtype(MessageSendDataDto.AdditionalData.Text::class.java, "text")
            .withSubtype(MessageSendDataDto.AdditionalData.Flow::class.java, "flow")
            .withSubtype(MessageSendDataDto.AdditionalData.Image::class.java, "image")
            .withSubtype(MessageSendDataDto.AdditionalData.File::class.java, "file")
            .withSubtype(MessageSendDataDto.AdditionalData.Location::class.java, "location")
            .create(type, annotations, moshi)
    }

}
