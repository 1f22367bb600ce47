/*
 * Draws one selectable card for a post: a header row with the post's age and a check icon when
 * selected, a square image loaded through Glide, and a centered link-style row at the bottom. The
 * function keeps no selection state of its own. The caller passes `selected` in and receives taps
 * through two separate callbacks: one for the whole card and one for the bottom row. A preview
 * composes a selected card with the current time.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.request.RequestOptions
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.ex.formatAsMomentInPast
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun InstagramPostItem(
    modifier: Modifier = Modifier,
    date: Long,
    mediaUrl: String,
    selected: Boolean,
    onClick: () -> Unit,
    onViewOnInstagramClick: () -> Unit,
) {
    // The text from `formatAsMomentInPast` is turned into a string with `getString(context)`, so
    // the current Android context is read here once per composition.
    val context = LocalContext.current
    // Together with the check icon, the border color is how the card shows it is selected: green
    // when selected, neutral otherwise.
    val borderColor = if (selected) {
        EvriLinTheme.colorPalettes.brandedGreen300
    } else {
        EvriLinTheme.colorPalettes.neutral200
    }
    // Modifier order matters here. `clip` comes before `clickable`, so the ripple stays inside the
    // rounded corners. `padding` comes after `clickable`, so taps on the 8dp padding still select
    // the card.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
            )
            .padding(all = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 24dp minimum height equals the icon size, so the row keeps the same height whether
        // or not the check icon is shown.
        Row(
            modifier = Modifier
                .heightIn(min = 24.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1f)` gives the date all the width the icon leaves free, which keeps the icon
            // pinned to the end of the row.
            Text(
                text = date.formatAsMomentInPast().getString(context),
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 4.dp),
                color = EvriLinTheme.colorPalettes.neutral300,
                overflow = TextOverflow.Ellipsis,
                style = EvriLinTheme.typography.caption,
            )
            // The icon is only composed when the card is selected, so an unselected row holds just
            // the date text.
            if (selected) {
                // Selected checkbox
                Icon(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = EvriLinTheme.colorPalettes.brandedGreen300,
                )
            }
        }

        // Post Media Image
        GlideImage(
            imageModel = mediaUrl,
            modifier = Modifier
                .padding(top = 4.dp)
                .aspectRatio(1f)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(4.dp)),
            requestOptions = { RequestOptions.overrideOf(600) },
            placeHolder = ColorPainter(EvriLinTheme.colorPalettes.neutral100),
            previewPlaceholder = R.drawable.img_ig_keywords,
        )

        // "View on Instagram" button
        Box(
            modifier = Modifier
                .heightIn(min = 32.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = EvriLinTheme.colorPalettes.brandedBlue300),
                    onClick = onViewOnInstagramClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The label fills the box and is centered, and it uses the same blue as the box's
            // ripple, so the row reads as one tappable link.
            Text(
                text = stringResource(com.evrilin.R.string.action_view_on_instagram),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = EvriLinTheme.typography.caption,
                color = EvriLinTheme.colorPalettes.brandedBlue300,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The preview sets `selected = true`, so it shows the green border and the check icon. It passes
 * `System.currentTimeMillis()` as the date, so the header shows the moment text for a post made
 * just now.
 */
@Preview(showBackground = false)
@Composable
fun InstagramPostItemPreview() {
    // The item reads its colors and typography from `EvriLinTheme`, so the preview wraps it in
    // that theme.
    EvriLinTheme {
        // `modifier` is left at its default, so the card sizes to the preview's own constraints.
        InstagramPostItem(
            mediaUrl = "https://bit.ly/3RUnZZf",
            date = System.currentTimeMillis(),
            selected = true,
            onClick = {},
            onViewOnInstagramClick = {},
        )
    }
}
