/*
 * Has implementers supply doRead as a JsonReader extension taking a ChannelId, while read calls it
 * on the given reader to produce a UserUnsubscribed payload.
 */
package com.evrilin.data.api.adapter.message.system

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.util.Reader
import com.squareup.moshi.JsonReader

interface UnsubscribeReader : Reader<SystemPayload.UserUnsubscribed> {

    fun JsonReader.doRead(channelId: ChannelId): SystemPayload.UserUnsubscribed

    fun read(reader: JsonReader, channelId: ChannelId): SystemPayload.UserUnsubscribed {
        return reader.doRead(channelId)
    }
}
