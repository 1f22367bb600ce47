/*
 * Domain model of a conversation starter, with a mapper from its API transfer object.
 */
package com.evrilin.ui.automations.starters.base.domain

import com.evrilin.data.api.dto.starters.ConversationStarterDto

data class ConversationStarterBo(
    val id: Long,
    val caption: String,
    val flowNs: String,
    val triggered: Long,
    val isPendingDeletion: Boolean = false,
)

/**
 * The mapping leaves isPendingDeletion at its default of false.
 */
fun ConversationStarterDto.toBo() = ConversationStarterBo(
    id = id,
    caption = caption,
    flowNs = flowNs,
    triggered = triggered,
)
