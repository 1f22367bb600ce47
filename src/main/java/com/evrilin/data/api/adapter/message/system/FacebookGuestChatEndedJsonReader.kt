/*
 * Consumes the whole event payload with skipValue, whatever its shape, and returns the single
 * FacebookGuestChatEnded instance without keeping any of its fields.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreader.EventJsonReader
import model.FacebookGuestChatEnded
import com.squareup.moshi.JsonReader

internal object FacebookGuestChatEndedJsonReader : EventJsonReader<FacebookGuestChatEnded> {
    override fun JsonReader.doRead(): FacebookGuestChatEnded {
        skipValue()
        return FacebookGuestChatEnded
    }
}
