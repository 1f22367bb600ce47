/*
 * Registers a Moshi adapter factory that wraps the default adapter for
 * OutMessageModelDto.WhatsappHeaderDto in WhatsappHeaderDtoAdapter and declines every other
 * request.
 */
package com.evrilin.data.api.adapter.message.out

import com.google.android.gms.internal.measurement.g4_2
import com.evrilin.data.api.dto.message.payload.OutMessageModelDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

object WhatsappHeaderAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi,
    ): JsonAdapter<*>? {
        // Returning null makes Moshi try the next factory, so annotated uses of the type are
        // declined too.
        if (g4_2.v(type) != OutMessageModelDto.WhatsappHeaderDto::class.java || annotations.isNotEmpty()) return null
        // nextAdapter skips this factory, so the delegate is the adapter Moshi would otherwise
        // choose and create is not re-entered.
        val delegate = moshi.nextAdapter<OutMessageModelDto.WhatsappHeaderDto>(this, type, annotations)
        return WhatsappHeaderDtoAdapter(delegate)
    }
}
