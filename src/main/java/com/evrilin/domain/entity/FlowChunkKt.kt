/*
 * Maps a flows response to a chunk, and checks or merges chunks as pages of flows arrive.
 */
package com.evrilin.domain.entity

import com.evrilin.data.api.dto.FlowsDto
import com.evrilin.domain.entity.automation.toEntity

fun FlowChunk.isNotEmpty(): Boolean = folders.isNotEmpty() || flows.isNotEmpty()

fun FlowsDto.toEntity() = FlowChunk(
    folders = folders.map { it.toEntity() },
    flows = flows.map { it.toEntity() },
    limiter = limiter.asLimiter()
)

/**
 * Folders and limiter are replaced by the new chunk's, while flows append: 2 old plus 3 new give
 * 5. A null receiver adds no flows.
 */
fun FlowChunk?.merge(chunk: FlowChunk) = FlowChunk(
    folders = chunk.folders,
    flows = this?.flows.orEmpty() + chunk.flows,
    limiter = chunk.limiter
)
