/*
 * Shows a themed, scrollable screen with a top bar and two cards, one for each IgCampaignType
 * value. Tapping a card passes that value to onCampaignTypeClick, and the top bar's navigation
 * icon is wired to onNavigationIconClick. The screen keeps no state of its own beyond the scroll
 * position, so the caller decides what follows either callback.
 */
package com.evrilin.ui.automations.instagram.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.component.TemplateCard
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toImageValue
import androidx.compose.foundation.layout.Spacer

/**
 * Stateless screen: every user choice leaves through the two callbacks, which are handed to
 * TopAppBar and the cards rather than called here.
 */
@Composable
fun ChooseCampaignTypeScreen(
    onCampaignTypeClick: (IgCampaignType) -> Unit,
    onNavigationIconClick: () -> Unit,
) {
    // Wrapping the screen in EvriLinTheme provides the theme that the description text below reads
    // its colour and typography from.
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    title = stringResource(R.string.choose_campaign_type_screen_title),
                    centerTitle = false,
                    onNavigationIconClick = onNavigationIconClick,
                )
            },
            content = { paddingValues ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(rememberScrollState()),
                ) {
                    // The enclosing column already applies the scaffold's paddingValues and
                    // vertical scrolling, so the cards stay reachable on short screens; this 8 dp
                    // spacer only adds a gap above the description.
                    Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
                    // Muted neutral500 colour and start alignment set the description apart from
                    // the card titles.
                    Text(
                        text = stringResource(R.string.choose_campaign_type_screen_description),
                        modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ),
                        color = EvriLinTheme.colorPalettes.neutral500,
                        textAlign = TextAlign.Start,
                        style = EvriLinTheme.typography.body1,
                    )
                    // remember keyed on onCampaignTypeClick keeps the same click lambda across
                    // recompositions and rebuilds it only when the caller passes a different
                    // callback.
                    TemplateCard(
                        image = R.drawable.img_ig_comment_reply.toImageValue(),
                        title = stringResource(R.string.choose_campaign_type_comment_reply_title),
                        description = stringResource(R.string.choose_campaign_type_comment_reply_description),
                        enabled = true,
                        onClick = remember(onCampaignTypeClick) {
                            { onCampaignTypeClick(IgCampaignType.COMMENT_REPLY) }
                        },
                    )
                    // A 16 dp gap separates the two cards.
                    Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
                    // Same keyed-remember pattern as the first card, but it reports STORY_REPLY.
                    TemplateCard(
                        image = R.drawable.img_ig_story_relpy.toImageValue(),
                        title = stringResource(R.string.choose_campaign_type_story_reply_title),
                        description = stringResource(R.string.choose_campaign_type_story_reply_description),
                        enabled = true,
                        onClick = remember(onCampaignTypeClick) {
                            { onCampaignTypeClick(IgCampaignType.STORY_REPLY) }
                        },
                    )
                }
            },
        )
    }
}

/**
 * Preview with no-op callbacks; its EvriLinTheme wraps the one the screen already applies.
 */
@Preview
@Composable
fun ChooseCampaignTypeScreenPreview() {
    EvriLinTheme {
        ChooseCampaignTypeScreen(
            onCampaignTypeClick = {},
            onNavigationIconClick = {},
        )
    }
}
