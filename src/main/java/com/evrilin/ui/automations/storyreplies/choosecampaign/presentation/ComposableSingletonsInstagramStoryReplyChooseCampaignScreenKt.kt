/*
 * Holds one composable lambda that shows InstagramStoryReplyChooseCampaignScreen with two empty
 * callbacks. Because it is a val in an object, every access returns the same lambda instance.
 */
package com.evrilin.ui.automations.storyreplies.choosecampaign.presentation

import androidx.compose.runtime.Composable

object `ComposableSingletons$InstagramStoryReplyChooseCampaignScreenKt` {

    // Choose-campaign screen with no-op callbacks
    internal val `lambda$-1181332900`: @Composable () -> Unit = {
        InstagramStoryReplyChooseCampaignScreen({}, {})
    }

}
