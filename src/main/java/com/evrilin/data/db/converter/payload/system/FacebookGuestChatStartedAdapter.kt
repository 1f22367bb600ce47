/*
 * Maps the field-less Facebook guest-chat-started payload to an empty JSON object and back, always
 * yielding the same shared instance.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.skipObject
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object FacebookGuestChatStartedAdapter : Adapter<SystemPayload.FacebookGuestChatStarted> {
    override val name = "fb_guest_start"

    override fun JsonWriter.doWrite(value: SystemPayload.FacebookGuestChatStarted) = writeObject {}

    /**
     * The stored object's contents never affect the result; nothing is read out of it.
     */
    override fun JsonReader.doRead(): SystemPayload.FacebookGuestChatStarted {
        skipObject()
        return SystemPayload.FacebookGuestChatStarted
    }
}
