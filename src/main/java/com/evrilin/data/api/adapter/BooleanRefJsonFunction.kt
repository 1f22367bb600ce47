/*
 * Wraps a Boolean reference, a JSON reader and an index as a no-argument function, so that calling
 * it runs the single field reader that the index picks against that reference and reader.
 */
package com.evrilin.data.api.adapter

import com.squareup.moshi.JsonReader
import kotlin.jvm.internal.Ref

class BooleanRefJsonFunction(
    val ref: Ref.BooleanRef,
    val reader: JsonReader,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        // Indexes 0 to 6 go to ChannelProfileJsonReader and 7 to 14 go to PageJsonReader. Any
        // other index, including a negative one, falls through to PageJsonReader.g.
        return when (index) {
            0 -> ChannelProfileJsonReader.readSmsOptIn(ref, reader)
            1 -> ChannelProfileJsonReader.readWhatsappOptIn(ref, reader)
            2 -> ChannelProfileJsonReader.readTikTokOptIn(ref, reader)
            3 -> ChannelProfileJsonReader.readFbOptIn(ref, reader)
            4 -> ChannelProfileJsonReader.readTelegramOptIn(ref, reader)
            5 -> ChannelProfileJsonReader.readInstagramOptIn(ref, reader)
            6 -> ChannelProfileJsonReader.readEmailOptIn(ref, reader)
            7 -> PageJsonReader.m(ref, reader)
            8 -> PageJsonReader.o(ref, reader)
            9 -> PageJsonReader.l(ref, reader)
            10 -> PageJsonReader.x(ref, reader)
            11 -> PageJsonReader.c(ref, reader)
            12 -> PageJsonReader.e(ref, reader)
            13 -> PageJsonReader.t(ref, reader)
            14 -> PageJsonReader.r(ref, reader)
            else -> PageJsonReader.g(ref, reader)
        }
    }
}
