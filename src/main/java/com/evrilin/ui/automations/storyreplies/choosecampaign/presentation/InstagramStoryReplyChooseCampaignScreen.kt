/*
 * Shows a screen where the user picks which Instagram stories a story-reply automation covers: all
 * stories or one specific story. The public composable wraps everything in the app theme and a
 * transparent scaffold with a back-arrow top bar, then stacks a description and two outlined
 * buttons. Each button reports its own fixed CoveredArea through the single onCampaignClick
 * callback, so the caller handles both choices in one place. A preview renders the screen with
 * no-op callbacks.
 */
package com.evrilin.ui.automations.storyreplies.choosecampaign.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.component.button.Size
import com.evrilin.domain.entity.automation.FlowTrigger

@Composable
fun InstagramStoryReplyChooseCampaignScreen(
    onNavigationIconClick: () -> Unit,
    onCampaignClick: (area: FlowTrigger.StoryReply.CoveredArea) -> Unit
) {
    // The description text below takes its color and typography from EvriLinTheme, so the content
    // sits inside it.
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    title = stringResource(R.string.instagram_story_reply_choose_campaign_title),
                    navigationIcon = painterResource(com.evrilin.design.R.drawable.ic_arrow_left),
                    onNavigationIconClick = onNavigationIconClick
                )
            }
        ) { contentPadding ->
            Column(
                modifier = Modifier.padding(contentPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The two padding calls add up to 20dp on top, 12dp below and 16dp on each side,
                // all inside the full width.
                val descriptionModifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 20.dp, bottom = 12.dp)
                    .padding(horizontal = 16.dp)

                Text(
                    text = stringResource(R.string.instagram_story_reply_choose_campaign_description),
                    modifier = descriptionModifier,
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.body1,
                    textAlign = TextAlign.Start
                )

                // Both buttons share this modifier, so they get the same spacing. Padding comes
                // before fillMaxWidth, so each button fills the width left after the 16dp insets.
                // The 8dp above and below each button leave a 16dp gap between the two.
                val modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth()

                // The buttons appear in call order, with ALL_STORIES first and SPECIFIC_STORY
                // below it.
                CampaignTypeButton(
                    modifier = modifier,
                    area = FlowTrigger.StoryReply.CoveredArea.ALL_STORIES,
                    text = stringResource(R.string.instagram_story_reply_choose_campaign_all_stories),
                    onClick = onCampaignClick
                )

                CampaignTypeButton(
                    modifier = modifier,
                    area = FlowTrigger.StoryReply.CoveredArea.SPECIFIC_STORY,
                    text = stringResource(R.string.instagram_story_reply_choose_campaign_specific_story),
                    onClick = onCampaignClick
                )
            }
        }
    }
}

/**
 * Binds one CoveredArea to the shared callback, so a tap hands the caller that value instead of a
 * bare click.
 */
@Composable
private fun CampaignTypeButton(
    modifier: Modifier = Modifier,
    area: FlowTrigger.StoryReply.CoveredArea,
    text: String,
    onClick: (FlowTrigger.StoryReply.CoveredArea) -> Unit
) {
    // The click lambda is remembered with area and onClick as keys. A new lambda is built only
    // when one of them changes, not on every recomposition.
    TextButton2(
        modifier = modifier,
        text = text,
        state = TextButtonState.Enabled,
        variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
        size = Size.MEDIUM,
        onClick = remember(area, onClick) { { onClick(area) } },
    )
}

/**
 * Both callbacks are no-ops, so taps in the preview do nothing.
 */
@Preview
@Composable
fun InstagramStoryReplyChooseCampaignScreenPreview() {
    EvriLinTheme {
        InstagramStoryReplyChooseCampaignScreen(onNavigationIconClick = {}, onCampaignClick = {})
    }
}
