/*
 * Draws one clickable card from a TemplateObraVio state: an image banner, then the title and
 * description, then a bottom row with channel and trigger legends on the left and lozenges pushed
 * to the right. TemplateCard passes the click straight to the outer Card. The two private helpers
 * emit nothing for empty lists. The preview shows a sparse card and a fully filled one.
 */
package com.evrilin.ui.automations.newautomation.presentation.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.common.presentation.legend.ChannelLegendRow
import com.evrilin.common.presentation.legend.TriggerLegendRow
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.common.card.Card
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.withCenteredLineHeightStyle
import com.evrilin.design.compose.themedimage.getThemedUrl
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.newautomation.presentation.triggers.TriggerTypeVs
import com.skydoves.landscapist.glide.GlideImage

/**
 * The caller's modifier goes only on the outer Card, which is forced to full width. Inner elements
 * build fresh modifiers, so caller sizing never reaches the image or text.
 */
@Composable
fun TemplateCard(
    modifier: Modifier = Modifier,
    state: TemplateObraVio,
    onClick: () -> Unit
) {
    Card(modifier = modifier.fillMaxWidth(), cornerRadius = 20.dp, onClick = onClick) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The height comes from the width and the aspect ratio, so the banner keeps its space
            // even when image is null. For example, a 330 dp wide banner is 180 dp tall (330 /
            // 1.8333334). Clip runs before background, so the neutral200 fill stays inside the
            // rounded corners. The hairline border reuses the same shape, so its outline follows
            // the clip.
            GlideImage(
                imageModel = state.image?.getThemedUrl(),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.8333334f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(color = EvriLinTheme.colorPalettes.neutral200)
                    .border(
                        width = Dp.Hairline,
                        color = EvriLinTheme.colorPalettes.neutral200,
                        shape = RoundedCornerShape(12.dp)
                    ),
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The 4 dp spacing applies between title, description and the bottom row. It is
            // separate from the 12 dp spacer above.
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = state.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.h6.withCenteredLineHeightStyle()
                )
                Text(
                    text = state.description,
                    modifier = Modifier.fillMaxWidth(),
                    color = EvriLinTheme.colorPalettes.neutral400,
                    style = EvriLinTheme.typography.body1.withCenteredLineHeightStyle()
                )
                // Row gives each child only the width still left. The legends are measured first
                // and take what they need. The lozenges' fillMaxWidth then takes the rest, and
                // their content is packed to the end. They are bottom-aligned against a legend
                // column that may be taller.
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    ChannelsAndTrigger(state.channels, state.triggers)
                    Lozenges(
                        modifier = Modifier.align(Alignment.Bottom),
                        lozenges = state.lozenges
                    )
                }
            }
        }
    }
}

/**
 * Each legend row appears only when its list has entries. With both lists empty, the column still
 * sits in the row with zero size, so the 16 dp gap still comes before the lozenges.
 */
@Composable
private fun ChannelsAndTrigger(
    channels: ImmutableList<ChannelId>,
    triggers: ImmutableList<TriggerTypeVs>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (channels.isNotEmpty()) {
            ChannelLegendRow(channels = channels)
        }

        if (triggers.isNotEmpty()) {
            TriggerLegendRow(triggers = triggers)
        }
    }
}

@Composable
private fun Lozenges(
    modifier: Modifier,
    lozenges: ImmutableList<TemplateObraVio.Lozenge>
) {
    // With no lozenges, nothing is emitted and the legends are the only child of the row.
    if (lozenges.isEmpty()) return

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = 8.dp,
            alignment = Alignment.End
        )
    ) {
        // Lozenges keep list order and sit 8 dp apart, packed to the right edge. Each title is
        // resolved from its resource id.
        lozenges.forEach {
            Lozenge(
                text = stringResource(it.titleResId),
                size = LozengeSize.MEDIUM,
                colors = it.colors
            )
        }
    }
}

/**
 * The first card has one channel, one trigger and one lozenge. The second has three of each, to
 * check spacing with fuller lists. Both pass a null image, so only the placeholder background is
 * shown.
 */
@Composable
@Preview
private fun TemplateCardPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TemplateCard(
            state = TemplateObraVio(
                id = 1,
                title = "Auto-DM affiliate link",
                description = "Send up to 3 affiliate links when someone comments on your post.",
                image = null,
                channels = immutableListOf(ChannelId.Instagram),
                triggers = immutableListOf(TriggerTypeVs.Comment),
                lozenges = immutableListOf(TemplateObraVio.Lozenge.Popular),
            ),
            onClick = {},
        )
        TemplateCard(
            state = TemplateObraVio(
                id = 2,
                title = "Welcome Message",
                description = "Automatically welcome new followers with a personalized message.",
                image = null,
                channels = immutableListOf(
                    ChannelId.Instagram,
                    ChannelId.Facebook,
                    ChannelId.Whatsapp
                ),
                triggers = immutableListOf(TriggerTypeVs.Comment, TriggerTypeVs.StoryReply, TriggerTypeVs.DirectMessage),
                lozenges = immutableListOf(
                    TemplateObraVio.Lozenge.New,
                    TemplateObraVio.Lozenge.AI,
                    TemplateObraVio.Lozenge.Beta
                ),
            ),
            onClick = {},
        )
    }
}
