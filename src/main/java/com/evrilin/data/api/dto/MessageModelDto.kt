/*
 * Models a message body as a closed set of variants. Only In sets a reply; the other variants
 * leave it at the base default of null.
 */
package com.evrilin.data.api.dto

import app.messaging.BooleanBase
import app.messaging.ListBase
import app.messaging.NamedEntity
import app.messaging.Reply
import app.messaging.TextPayload

sealed class MessageModelDto(
    open val reply: Reply? = null
) {
    data class In(
        override val reply: Reply? = null,
        val payload: NamedEntity
    ) : MessageModelDto(reply)

    /**
     * Out holds a list of payloads, with client id and sender both optional.
     */
    data class Out(
        val clientId: String? = null,
        val payloads: List<ListBase>,
        val sender: AgentDto? = null
    ) : MessageModelDto()

    data class Unknown(
        val payload: TextPayload
    ) : MessageModelDto()

    data class System(
        val payload: BooleanBase
    ) : MessageModelDto()
}
