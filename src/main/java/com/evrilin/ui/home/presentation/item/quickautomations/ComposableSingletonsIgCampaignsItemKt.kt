/*
 * Defines two ready-made composable tags for Instagram campaigns, each a medium-size Lozenge with
 * a localized label: a subtle-yellow "popular" tag and a purple "new" tag.
 */
package com.evrilin.ui.home.presentation.item.quickautomations

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evrilin.R
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeColors
import com.evrilin.design.compose.component.lozenge.LozengeSize

/**
 * Because these are vals on an object, each lambda is created once and the same instance is shared
 * by every caller.
 */
internal object ComposableSingletonsIgCampaignsItemKt {

    // "Popular" tag shown on an Instagram campaign
    val popularTag: @Composable () -> Unit = {
        Lozenge(
            text = stringResource(R.string.home_tab_instagram_campaign_tag_popular),
            size = LozengeSize.MEDIUM,
            colors = LozengeColors.SubtleYellow,
        )
    }

    // "New" tag shown on an Instagram campaign
    val newTag: @Composable () -> Unit = {
        Lozenge(
            text = stringResource(R.string.home_tab_instagram_campaign_tag_new),
            size = LozengeSize.MEDIUM,
            colors = LozengeColors.Purple,
        )
    }
}
