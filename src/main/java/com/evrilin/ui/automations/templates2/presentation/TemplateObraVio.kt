/*
 * Immutable value holding what toTemplateObraVio takes from one AutomationStarterBo, with a single
 * nullable trigger in place of its triggers list.
 */
package com.evrilin.ui.automations.templates2.presentation

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.templates2.domain.AutomationStarterBo

data class TemplateObraVio(
    val id: Long,
    val imageUrl: String?,
    val title: String,
    val description: String,
    val channels: List<ChannelId>,
    val trigger: AutomationStarterBo.Trigger?,
    val labels: List<AutomationStarterBo.Label>?,
)
