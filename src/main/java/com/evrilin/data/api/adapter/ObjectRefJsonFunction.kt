/*
 * Binds an object reference, a JSON reader and an index into a no-argument function. Invoking it
 * runs the single field reader picked by the index against that reference and reader. The targets
 * are spread across ChannelProfileJsonReader, PageJsonReader and ApiErrorInfoJsonReader, and each
 * receives the same reference and reader unchanged.
 */
package com.evrilin.data.api.adapter

import com.squareup.moshi.JsonReader
import kotlin.jvm.internal.Ref

class ObjectRefJsonFunction(
    val ref: Ref.ObjectRef<*>,
    val reader: JsonReader,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        // Indexes 0 to 12 go to ChannelProfileJsonReader, 13 to 27 go to PageJsonReader, and 28
        // reads the URL context value. Every other index, including negatives and anything above
        // 28, reads the error info title.
        return when (index) {
            0 -> ChannelProfileJsonReader.readInstagramId(ref, reader)
            1 -> ChannelProfileJsonReader.readWhatsappId(ref, reader)
            2 -> ChannelProfileJsonReader.readTikTokId(ref, reader)
            3 -> ChannelProfileJsonReader.readTikTokUsername(ref, reader)
            4 -> ChannelProfileJsonReader.readFbId(ref, reader)
            5 -> ChannelProfileJsonReader.readTelegramId(ref, reader)
            6 -> ChannelProfileJsonReader.readTelegramUsername(ref, reader)
            7 -> ChannelProfileJsonReader.readInstagramUsername(ref, reader)
            8 -> ChannelProfileJsonReader.readGuestId(ref, reader)
            9 -> ChannelProfileJsonReader.readGuestName(ref, reader)
            10 -> ChannelProfileJsonReader.readGuestParentId(ref, reader)
            11 -> ChannelProfileJsonReader.readEmailAddress(ref, reader)
            12 -> ChannelProfileJsonReader.readSmsPhone(ref, reader)
            13 -> PageJsonReader.d(ref, reader)
            14 -> PageJsonReader.w(ref, reader)
            15 -> PageJsonReader.s(ref, reader)
            16 -> PageJsonReader.u(ref, reader)
            17 -> PageJsonReader.b(ref, reader)
            18 -> PageJsonReader.h(ref, reader)
            19 -> PageJsonReader.v(ref, reader)
            20 -> PageJsonReader.j(ref, reader)
            21 -> PageJsonReader.f(ref, reader)
            22 -> PageJsonReader.p(ref, reader)
            23 -> PageJsonReader.a(ref, reader)
            24 -> PageJsonReader.z(ref, reader)
            25 -> PageJsonReader.y(ref, reader)
            26 -> PageJsonReader.k(ref, reader)
            27 -> PageJsonReader.i(ref, reader)
            28 -> com.evrilin.data.api.service.rest.error.ApiErrorInfoJsonReader.readUrlContextValue(ref, reader)
            else -> com.evrilin.data.api.service.rest.error.ApiErrorInfoJsonReader.readErrorInfoTitleValue(ref, reader)
        }
    }
}
