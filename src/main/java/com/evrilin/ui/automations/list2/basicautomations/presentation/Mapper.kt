/*
 * Converts the basic-automations domain object into view state. Each automation entry is mapped
 * through the same `BasicAutomation.toVs`, which may return null to hide an entry.
 */
package com.evrilin.ui.automations.list2.basicautomations.presentation

import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.list2.basicautomations.domain.BasicAutomationsBo

/**
 * A null `defaultReplies` becomes an empty list. Non-Instagram replies whose channel is not
 * connected map to null, and `mapNotNull` drops them. An Instagram reply in that state stays as
 * `Empty`.
 */
fun BasicAutomationsBo.toVs(
    isFollowUpEnabled: Boolean
) = BasicAutomationsVs(
    defaultReplies = defaultReplies
        ?.mapNotNull { it.toVs(hideIfChannelNotConnected = it.channel != ChannelId.Instagram) }
        ?.asImmutable()
        ?: immutableListOf(),
    instagramLanviNia = BasicAutomationsVs.LanviNia,
    instagramFollowToDm = instagramFollowToDm?.toVs(hideIfChannelNotConnected = true)?.takeIf { isFollowUpEnabled }
)

/**
 * `NotFound` always yields `Empty`. `Data` copies the automation's namespace, last update, status
 * and stats.
 */
fun BasicAutomationsBo.BasicAutomation.toVs(
    hideIfChannelNotConnected: Boolean
) = when (this) {
    is BasicAutomationsBo.BasicAutomation.ChannelNotConnected -> when {
        hideIfChannelNotConnected -> null
        else -> BasicAutomationsVs.BasicAutomation.Empty(channel = channel)
    }
    is BasicAutomationsBo.BasicAutomation.NotFound -> BasicAutomationsVs.BasicAutomation.Empty(channel = channel)
    is BasicAutomationsBo.BasicAutomation.Data -> BasicAutomationsVs.BasicAutomation.Automation(
        channel = channel,
        namespace = automation.namespace,
        lastUpdate = automation.lastUpdate,
        status = automation.status,
        stats = automation.stats,
    )
}
