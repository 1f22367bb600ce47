/*
 * Renders a trigger summary card: a full-width Card whose column stacks a padded row of text
 * content and an optional icon, then an optional caller-supplied bottom slot, framed by 16dp
 * spacers. TriggerCard owns the outer layout and hands title, subtitle, channels and the top slot
 * to Content, while IconBox draws the icon only when a drawable id is given. No state is held;
 * everything comes from parameters, so the same inputs always give the same layout.
 */
package com.evrilin.ui.automations.base.presentation.trigger

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evrilin.common.presentation.legend.ChannelLegendRow
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.common.card.Card
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ChannelId

/**
 * Every slot is optional, and an absent slot adds no spacer, so gaps never stack up around missing
 * parts; onClick is passed to Card unchanged, null included.
 */
@Composable
fun TriggerCard(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    title: String,
    subtitle: String,
    channels: ImmutableList<ChannelId> = immutableListOf(),
    onClick: (() -> Unit)? = null,
    topContent: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        onClick = onClick,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Top and bottom 16dp spacers frame the content vertically, while horizontal inset is
            // applied only to the Row.
            Spacer(Modifier.size(16.dp))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives Content whatever row width the icon leaves, so a long title is
                // ellipsized instead of pushing the icon out of the card.
                Content(
                    modifier = Modifier.weight(1f),
                    title = title,
                    subtitle = subtitle,
                    channels = channels,
                    topContent = topContent,
                )
                // The 16dp gap exists only alongside the icon, so a card without an icon has no
                // trailing space after the text.
                if (iconRes != null) {
                    Spacer(Modifier.size(16.dp))
                    IconBox(iconRes = iconRes)
                }
            }
            // bottomContent sits outside the padded Row, so it spans the full card width and must
            // supply its own horizontal inset if it needs one.
            if (bottomContent != null) {
                Spacer(Modifier.size(16.dp))
                bottomContent()
            }
            Spacer(Modifier.size(16.dp))
        }
    }
}

@Composable
private fun Content(
    modifier: Modifier,
    title: String,
    subtitle: String,
    channels: ImmutableList<ChannelId> = immutableListOf(),
    topContent: (@Composable () -> Unit)?,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 8dp gap is tied to topContent, so the title sits flush at the top when no top slot
        // is given.
        if (topContent != null) {
            topContent()
            Spacer(Modifier.height(8.dp))
        }
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = EvriLinTheme.colorPalettes.neutral500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = EvriLinTheme.typography.subtitle1
        )
        Spacer(Modifier.height(4.dp))
        // minLines and maxLines both equal 2, so the subtitle always takes two lines of height and
        // cards with short subtitles stay the same height as the rest.
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = EvriLinTheme.colorPalettes.neutral400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = EvriLinTheme.typography.body1
        )
        // An empty channel list skips both the spacer and the legend row.
        if (channels.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            ChannelLegendRow(
                modifier = Modifier.fillMaxWidth(),
                channels = channels
            )
        }
    }
}

@Composable
private fun IconBox(
    @DrawableRes iconRes: Int
) {
    // With a 36dp box and 8dp padding on each side, the image gets 36 - 2×8 = 20dp; the border
    // comes before the padding, so it is drawn at the box's outer edge.
    Box(
        modifier = Modifier
            .size(36.dp)
            .border(
                width = 1.dp, color = EvriLinTheme.colorPalettes.neutral200,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null contentDescription makes screen readers skip the icon.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
fun IgCampaignItemPreview() {
    EvriLinTheme {
    }
}
