/*
 * Bundles folder and flow lists with a Limiter; EMPTY has both lists empty and uses Limiter.NULL.
 */
package com.evrilin.domain.entity

import com.evrilin.domain.entity.automation.FlowEntity

data class FlowChunk(
    val folders: List<FlowFolder>,
    val flows: List<FlowEntity>,
    val limiter: Limiter,
) {
    companion object {
        val EMPTY = FlowChunk(emptyList(), emptyList(), Limiter.NULL)
    }
}
