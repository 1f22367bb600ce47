/*
 * Renders the home screen's templates section as a group header above a trigger card, which
 * carries a tag lozenge, a title, a subtitle and an outlined action button. The only behaviour is
 * forwarding the button click to HomeTemplatesCallbacks.onExploreTemplatesClick, so the host
 * decides what happens next. No state is held here.
 */
package com.evrilin.ui.home.presentation.item.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.component.groupheader.GroupHeader
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeColors
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.ui.automations.base.presentation.trigger.TriggerCard

@Composable
fun HomeTemplatesItem(
    modifier: Modifier,
    callbacks: HomeTemplatesCallbacks,
) {
    // The caller's modifier comes first and full width is chained after it. spacedBy(8.dp) puts
    // 8dp between the header and the card, and the header's own 4dp bottom padding adds to that,
    // so the visible gap is 12dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        GroupHeader(
            modifier = Modifier.padding(bottom = 4.dp),
            text = stringResource(R.string.home_screen_title_start_template),
        )
        // TriggerCard is imported from the automations package, and all of its text comes from
        // string resources.
        TriggerCard(
            title = stringResource(R.string.home_tab_templates_title),
            subtitle = stringResource(R.string.home_tab_templates_subtitle),
            topContent = {
                Lozenge(
                    text = stringResource(R.string.home_tab_instagram_campaign_tag_new),
                    colors = LozengeColors.subtlePurple,
                    size = LozengeSize.MEDIUM,
                )
            },
            bottomContent = {
                TextButton2(
                    text = stringResource(R.string.home_tab_templates_action),
                    onClick = { callbacks.onExploreTemplatesClick() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
                )
            },
        )
    }
}
