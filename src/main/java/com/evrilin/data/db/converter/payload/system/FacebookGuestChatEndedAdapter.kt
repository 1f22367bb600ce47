/*
 * Maps the field-less Facebook guest-chat-ended payload to an empty JSON object and back, always
 * returning the same shared instance.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.skipObject
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object FacebookGuestChatEndedAdapter : Adapter<SystemPayload.FacebookGuestChatEnded> {
    override val name = "fb_guest_end"

    override fun JsonWriter.doWrite(value: SystemPayload.FacebookGuestChatEnded) = writeObject {}

    /**
     * Reading ignores whatever the stored object contains, since there is no field to keep.
     */
    override fun JsonReader.doRead(): SystemPayload.FacebookGuestChatEnded {
        skipObject()
        return SystemPayload.FacebookGuestChatEnded
    }
}
