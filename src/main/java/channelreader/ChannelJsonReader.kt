package channelreader

import com.evrilin.domain.entity.ChannelId
import com.squareup.moshi.JsonReader

/**
 * Reads one JSON value into a T that also carries the channel the caller took from the message type
 * (the form of jsonreader.EventJsonReader for the per-channel unsubscribe events). Implementations read
 * exactly one value, so the reader is left on what follows.
 */
interface ChannelJsonReader<T> {

    fun JsonReader.doRead(channelId: ChannelId?): T

    fun read(reader: JsonReader, channelId: ChannelId?): T = reader.doRead(channelId)
}
