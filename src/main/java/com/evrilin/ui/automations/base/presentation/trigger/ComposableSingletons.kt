/*
 * Holds a composable lambda that renders one TriggerCard with fixed values, for use without real
 * data.
 */
package com.evrilin.ui.automations.base.presentation.trigger

import androidx.compose.runtime.Composable

import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.ChannelId

// Sample trigger card for an Instagram post campaign.
public object ComposableSingletons {
  /**
   * The subtitle has two lines split by a newline, and the click handler does nothing.
   */
  internal val triggerCardSample: @Composable () -> Unit = {
    	TriggerCard(
        	iconRes = com.evrilin.design.R.drawable.ic_campaign_ig_post, 
        	title = "Campaign Title", 
        	subtitle = "This is a subtitle for the campaign.\nSecond line is obligatory.", 
        	channels = immutableListOf(ChannelId.Instagram), 
        	onClick = {}
    	)
  }
}
