/*
 * Maps a domain automation to the card's view object, dropping unknown channels and scaling the
 * timestamp.
 */
package com.evrilin.ui.automations.list2.automation.presentation

import com.evrilin.design.compose.asImmutable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.list2.automation.presentation.card.AutomationObraVio
import com.evrilin.ui.automations.list2.base.domain.AutomationBo

/**
 * The namespace serves as both id and namespace, and lastUpdate is multiplied by 1000, so 5
 * becomes 5000.
 */
internal fun AutomationBo.toObraVio() = AutomationObraVio(
    id = namespace,
    namespace = namespace,
    name = name,
    channels = channels.filterNot { it is ChannelId.Unknown }.asImmutable(),
    lastUpdate = lastUpdate * 1000,
    type = builderType,
    status = status,
    stats = stats,
    post = post,
    isLoading = isProcessingLocally,
)
