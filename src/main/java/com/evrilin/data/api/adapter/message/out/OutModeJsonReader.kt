/*
 * Builds the Out variant of MessageModelDto from a Moshi JsonReader by letting
 * OutPayloadContainerReader parse the container, then wrapping its tag, agent and data.
 */
package com.evrilin.data.api.adapter.message.out

import com.evrilin.data.api.dto.AgentDto
import com.evrilin.data.api.dto.MessageModelDto
import com.evrilin.domain.entity.OutPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

object OutModeJsonReader {

    fun read(reader: JsonReader, agentAdapter: JsonAdapter<AgentDto>): MessageModelDto.Out {
        // The reader yields data that may be null, and orEmpty turns it into an empty value.
        val (tag, agent, data) = OutPayloadContainerReader.read(reader, agentAdapter)
        return MessageModelDto.Out(
            tag = tag,
            data = data.orEmpty(),
            agent = agent,
        )
    }
}
