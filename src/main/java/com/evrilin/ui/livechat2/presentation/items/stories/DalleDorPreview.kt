/*
 * Draws a fixed 92 by 160 dp rounded tile with a centered title and subtitle taken from a
 * DalleDorVs state, plus an optional meta bubble pinned to its bottom-end corner. The tile
 * background follows state.isBot, and a tap calls the optional onClick. The preview function
 * builds three state variants with copy and shows them side by side inside EvriLinTheme.
 */
package com.evrilin.ui.livechat2.presentation.items.stories

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaBubble
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs

@Composable
fun DalleDorPreview(
    modifier: Modifier = Modifier,
    state: DalleDorVs,
    onClick: (() -> Unit)? = null,
) {
    // The context is needed because title and subtitle are text values resolved with
    // getString(context), not plain strings.
    val context = LocalContext.current
    val background = if (state.isBot) {
        EvriLinTheme.colorPalettes.neutral200
    } else {
        EvriLinTheme.colorPalettes.neutral100
    }
    // Clipping comes before background and clickable, so both the fill and the tap ripple follow
    // the 12 dp rounded corners. The tile stays clickable when onClick is null, and a tap then
    // does nothing.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(12.dp))
            .background(background)
            .width(92.dp)
            .height(160.dp)
            .clickable { onClick?.invoke() },
        contentAlignment = Alignment.Center,
    ) {
        // wrapContentSize lets the Box's center alignment place the text block in the middle of
        // the tile.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.title.getString(context),
                color = EvriLinTheme.colorPalettes.neutral300,
                textAlign = TextAlign.Center,
                style = EvriLinTheme.typography.h4,
            )
            Spacer(Modifier.size(8.dp))
            Text(
                text = state.subtitle.getString(context),
                color = EvriLinTheme.colorPalettes.neutral300,
                textAlign = TextAlign.Center,
                style = EvriLinTheme.typography.caption,
            )
            // This second spacer adds 8 dp below the subtitle, which moves the centered block
            // slightly upward in the tile.
            Spacer(Modifier.size(8.dp))
        }
        // With null meta the tile shows only the text block, as the third preview variant shows.
        if (state.meta != null) {
            // The bubble is wrapped in its own EvriLinTheme(false) scope, so its colors come from
            // that scope rather than the caller's theme.
            EvriLinTheme(false) {
                // The 8 dp padding insets the bubble from the tile's bottom-end corner.
                MessageMetaBubble(
                    state.meta,
                    Modifier
                        .padding(8.dp)
                        .align(Alignment.BottomEnd),
                )
            }
        }
    }
}

@Preview
@Composable
fun DalleDorPreviewPreview() {
    val previewVs = DalleDorVs(
        title = "👆🏻".toTextValueChars(),
        subtitle = "Tap to\u00A0view\u00A0in Instagram".toTextValueChars(),
        meta = MessageMetaVs("22:56"),
    )
    // This variant differs from the first only in the drawable passed to MessageMetaVs. isBot is
    // not passed here.
    val previewVsBot = previewVs.copy(
        meta = MessageMetaVs("22:56", R.drawable.ic_duble_tick)
    )
    val previewVsNoMeta = previewVs.copy(
        meta = null,
    )
    EvriLinTheme {
        // The dark backdrop shows the tile edges, and 4 dp spacers separate the three variants.
        Row(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral400)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            DalleDorPreview(
                state = previewVs,
            )
            Spacer(Modifier.size(4.dp))
            DalleDorPreview(
                state = previewVsBot,
            )
            Spacer(Modifier.size(4.dp))
            DalleDorPreview(
                state = previewVsNoMeta,
            )
        }
    }
}
