/*
 * Maps AutomationStarterBo to TemplateObraVio, copying fields and keeping only the first trigger,
 * null when there are none.
 */
package com.evrilin.ui.automations.templates2.presentation

import com.evrilin.ui.automations.templates2.domain.AutomationStarterBo

fun AutomationStarterBo.toTemplateObraVio() = TemplateObraVio(
    id = id,
    imageUrl = imageUrl,
    title = title,
    description = description,
    channels = channels,
    trigger = triggers.firstOrNull(),
    labels = labels,
)
