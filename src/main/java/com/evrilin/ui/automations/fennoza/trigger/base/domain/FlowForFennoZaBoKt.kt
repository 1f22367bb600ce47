/*
 * Converts a flow-with-trigger DTO into FlowForFennoZaBo, then into the common TriggerBo.FennoZa.
 * The flow goes through toEntity, while the trigger's nested settings are unpacked field by field
 * into a FeedComment. toTriggerBo then reads only ids, keywords, channel and enabled state from
 * that result.
 */
package com.evrilin.ui.automations.fennoza.trigger.base.domain

import com.evrilin.data.api.dto.fennoza.FlowForFennoZaDto
import com.evrilin.data.api.dto.flow.getPostMediaUrl
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowTrigger.FeedComment
import com.evrilin.domain.entity.automation.PostTypeParser
import com.evrilin.domain.entity.automation.WidgetStatus
import com.evrilin.domain.entity.automation.of
import com.evrilin.domain.entity.automation.toEntity
import com.evrilin.ui.automations.base.data.toIgPostMediaType
import com.evrilin.ui.automations.base.data.toIgTimestamp
import com.evrilin.ui.automations.common.domain.TriggerBo

/**
 * Status and channel go through their of factories. The covered area is parsed from
 * postCoveredArea, with whether postData exists passed as the fallback input.
 */
fun FlowForFennoZaDto.toBo() = FlowForFennoZaBo(
    flow = flow.toEntity(),
    fennoZa = FeedComment(
        id = fennoZa.id,
        status = WidgetStatus.of(fennoZa.status),
        channelId = ChannelId.of(fennoZa.channel),
        postData = fennoZa.data.settings.postData?.let {
            // Built only when the settings carry postData; otherwise postData stays null.
            FeedComment.PostData(
                id = it.id,
                mediaType = it.mediaType.toIgPostMediaType(),
                mediaUrl = it.getPostMediaUrl(),
                timestamp = it.timestamp.toIgTimestamp(),
                rawData = it.rawData
            )
        },
        includedKeywords = fennoZa.data.settings.includeKeywords,
        excludedKeywords = fennoZa.data.settings.excludeKeywords,
        coveredArea = PostTypeParser.parseOrDefault(
            fennoZa.data.settings.postCoveredArea,
            fennoZa.data.settings.postData != null
        )
    )
)

/**
 * flowNs comes from the flow entity and isEnabled from the trigger. Post data and covered area are
 * not carried over.
 */
fun FlowForFennoZaBo.toTriggerBo() = TriggerBo.FennoZa(
    widgetId = fennoZa.id,
    flowNs = flow.namespace,
    includedKeywords = fennoZa.includedKeywords,
    excludedKeywords = fennoZa.excludedKeywords,
    channelId = fennoZa.channelId,
    isEnabled = fennoZa.isEnabled(),
)
