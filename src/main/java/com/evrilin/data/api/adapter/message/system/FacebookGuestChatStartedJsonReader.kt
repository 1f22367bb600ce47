/*
 * Consumes the event payload with skipValue, whatever shape it has, and returns the single
 * FacebookGuestChatStarted instance without keeping any of its fields.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreader.EventJsonReader
import model.FacebookGuestChatStarted
import com.squareup.moshi.JsonReader

internal object FacebookGuestChatStartedJsonReader : EventJsonReader<FacebookGuestChatStarted> {
    override fun JsonReader.doRead(): FacebookGuestChatStarted {
        skipValue()
        return FacebookGuestChatStarted
    }
}
