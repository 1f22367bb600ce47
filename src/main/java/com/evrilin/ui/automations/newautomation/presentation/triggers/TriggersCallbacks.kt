/*
 * Receives trigger card clicks from the carousel built in Triggers.kt.
 */
package com.evrilin.ui.automations.newautomation.presentation.triggers

import com.evrilin.domain.entity.ChannelId

interface TriggersCallbacks {

    fun onTriggerClicked(type: TriggerTypeVs, channel: ChannelId?)
}
