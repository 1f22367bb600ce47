/*
 * Renders a screen where the user picks which posts a feed-comment trigger covers: all posts, a
 * specific post, or the next post. The public composable builds a themed scaffold with a top bar
 * and a column of three outlined buttons. Each button comes from a private helper that shows the
 * label and, when flagged, a pro lozenge after it. A click passes that button's fixed CoveredArea
 * value to the caller's callback, and the top bar's icon calls the navigation callback. The screen
 * holds no state, so the caller handles all selection and navigation.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.choosecampaign.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonLabel
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.automation.FlowTrigger

/**
 * Stateless: both callbacks are hoisted, and a click only reports the chosen area, so moving to
 * the next step is up to the caller.
 */
@Composable
fun NorvaTorChooseCampaignScreen(
    onNavigationIconClick: () -> Unit,
    onCampaignClick: (FlowTrigger.FeedComment.CoveredArea) -> Unit,
) {
    // The theme wraps the scaffold so that EvriLinTheme.colorPalettes and typography used below
    // take their values from it.
    EvriLinTheme {
        // The content lambda's paddingValues are applied to the Column, so the options start below
        // the top bar instead of under it.
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    title = stringResource(R.string.instagram_comments_choose_campaign_title),
                    // Navigation icon drawable
                    navigationIcon = painterResource(2131231083),
                    centerTitle = false,
                    onNavigationIconClick = onNavigationIconClick,
                )
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The two padding calls add together, giving 20dp above, 12dp below and 16dp on
                // each side of the description.
                Text(
                    text = stringResource(R.string.instagram_comments_choose_campaign_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 20.dp, bottom = 12.dp)
                        .padding(horizontal = 16.dp),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    textAlign = TextAlign.Start,
                    style = EvriLinTheme.typography.body1,
                )
                // Buttons appear top to bottom in call order. ALL_POSTS and NEXT_POST carry the
                // pro lozenge and SPECIFIC_POST does not, so a change to pro status means editing
                // the isPro flag here.
                CampaignTypeButton(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                            vertical = 8.dp,
                        )
                        .fillMaxWidth(),
                    type = FlowTrigger.FeedComment.CoveredArea.ALL_POSTS,
                    text = stringResource(R.string.instagram_comments_choose_campaign_all_publications),
                    isPro = true,
                    onClick = onCampaignClick,
                )
                // The only option shown without the pro lozenge.
                CampaignTypeButton(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                            vertical = 8.dp,
                        )
                        .fillMaxWidth(),
                    type = FlowTrigger.FeedComment.CoveredArea.SPECIFIC_POST,
                    text =
                        stringResource(R.string.instagram_comments_choose_campaign_specific_publication),
                    isPro = false,
                    onClick = onCampaignClick,
                )
                CampaignTypeButton(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                            vertical = 8.dp,
                        )
                        .fillMaxWidth(),
                    type = FlowTrigger.FeedComment.CoveredArea.NEXT_POST,
                    text = stringResource(R.string.instagram_comments_choose_campaign_next_publication),
                    isPro = true,
                    onClick = onCampaignClick,
                )
            }
        }
    }
}

/**
 * Each call binds one CoveredArea to one button. The click handler forwards that bound value, so
 * the callback never sees a value other than the one passed here.
 */
@Composable
private fun CampaignTypeButton(
    modifier: Modifier = Modifier,
    type: FlowTrigger.FeedComment.CoveredArea,
    text: String,
    isPro: Boolean,
    onClick: (trigger: FlowTrigger.FeedComment.CoveredArea) -> Unit,
) {
    // The same outlined Blue variant, MEDIUM size and Enabled state are passed to both the button
    // and its label, which keeps the label styled like the button. Changing one without the other
    // would make them disagree.
    TextButton2(
        modifier = modifier,
        state = TextButtonState.Enabled,
        variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
        size = Size.MEDIUM,
        content = {
            TextButtonLabel(
                size = Size.MEDIUM,
                variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
                state = TextButtonState.Enabled,
                text = text,
            )
            if (isPro) {
                // Drawn inside the button's content right after the label, with an 8dp gap. It
                // reads its colour from the theme applied by the screen.
                Lozenge(
                    modifier = Modifier.padding(start = 8.dp),
                    backgroundColor = EvriLinTheme.colorPalettes.brandedBlue300,
                    text = stringResource(R.string.account_label_pro),
                    size = LozengeSize.MEDIUM,
                )
            }
        },
        onClick = {
            onClick(type)
        },
    )
}

/**
 * The screen already applies EvriLinTheme itself, so the theme wrapper in this preview only nests
 * a second one around it.
 */
@Preview
@Composable
fun NorvaTorChooseCampaignScreenPreview() {
    EvriLinTheme {
        // No-op callbacks let the layout render in the preview, and clicks there do nothing.
        NorvaTorChooseCampaignScreen(
            onNavigationIconClick = {},
            onCampaignClick = {},
        )
    }
}
