/*
 * Holds one trigger card's texts, kind and optional channel for display.
 */
package com.evrilin.ui.automations.newautomation.presentation.triggers

import com.evrilin.domain.entity.ChannelId

data class TriggerObraVio(val title: String, val subtitle: String, val type: TriggerTypeVs, val channel: ChannelId?)
