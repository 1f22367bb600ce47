/*
 * Holds a composable lambda that draws the campaign choice screen with callbacks that do nothing,
 * so it needs no host or navigation.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.choosecampaign.presentation

import androidx.compose.runtime.Composable

internal object ComposableSingletonsNorvaTorChooseCampaignScreenKt {
    // Screen content with no-op callbacks
    internal val lambda1: @Composable () -> Unit = {
        NorvaTorChooseCampaignScreen(onNavigationIconClick = {}, onCampaignClick = {})
    }
}
