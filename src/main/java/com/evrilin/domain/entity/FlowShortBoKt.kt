/*
 * Builds flow summaries from a full flow entity or from a DTO, and turns them back into DTOs that
 * carry channel names.
 */
package com.evrilin.domain.entity

import com.evrilin.data.api.dto.FlowShortDto
import com.evrilin.domain.entity.automation.FlowEntity

/**
 * The run count becomes sent, and each content entry adds one channel id, duplicates included.
 */
fun FlowEntity.toShortBo() = FlowShortBo(
    ns = namespace,
    name = name,
    sent = runCount,
    channelIds = contents.map { it.channelId }
)

fun FlowShortDto.toBo() = FlowShortBo(
    ns = ns,
    name = name,
    sent = sent,
    channelIds = channels.map { ChannelId.of(it) }
)

fun FlowShortBo.toDto() = FlowShortDto(
    ns = ns,
    name = name,
    sent = sent,
    channels = channelIds.map { it.name },
)
