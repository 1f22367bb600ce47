/*
 * Draws a square story preview tile and a preview of three sample tiles. The tile stacks a solid
 * background color, an optional cropped image, a dark bottom gradient and a white title of up to
 * three lines. The border color shows whether the story is read, and a tap passes the state's
 * payload to the caller.
 */
package com.evrilin.ui.stories.previews.presentation.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.request.RequestOptions
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.asComposeColor
import com.evrilin.design.value.toColorValueHex
import com.skydoves.landscapist.glide.GlideImage

/**
 * The tile is fixed at 104dp. Because the 16dp-radius border sits outside 4dp of padding, the
 * inner 12dp clip keeps the corners concentric (16 − 4 = 12).
 */
@Composable
fun DradeLix(
    modifier: Modifier = Modifier,
    state: DradeLixVs2,
    onClick: (Int) -> Unit,
) {
    val context = LocalContext.current
    // Read tiles get a neutral border and unread tiles the branded blue, so the border alone marks
    // unread stories.
    val borderColor = if (state.isRead) {
        EvriLinTheme.colorPalettes.neutral200
    } else {
        EvriLinTheme.colorPalettes.brandedBlue300
    }

    // Remembering the source keeps the ripple's interaction state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(true)

    // Modifier order matters here. The border is drawn before the padding so it rings the outer
    // edge, and the clip comes before the background and clickable so both the fill and the ripple
    // stay inside the rounded shape.
    Box(
        modifier = modifier
            .size(104.dp)
            .border(1.5.dp, borderColor, RoundedCornerShape(16.dp))
            .padding(4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(state.color.asComposeColor(context))
            .clickable(indication = indication, interactionSource = interactionSource) { onClick(state.payload) }
    ) {
        if (state.imageUrl != null) {
            // overrideOf(300) asks Glide to decode at 300px in both dimensions instead of the
            // source size.
            GlideImage(
                imageModel = state.imageUrl,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                requestOptions = { RequestOptions.overrideOf(300) },
                previewPlaceholder = R.drawable.ic_launcher_foreground
            )
        }
        // This overlay fades from transparent to 60% black at the bottom, over any image, so the
        // white title stays readable on light colors or pictures.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))))
        )

        // Long titles are cut at three lines with an ellipsis and pinned to the bottom start
        // corner.
        Text(
            text = state.title,
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .align(Alignment.BottomStart),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            textAlign = TextAlign.Start,
            style = EvriLinTheme.typography.caption,
        )
    }
}

/**
 * The sample tiles vary in title length and read flag and pass no image URL, so only the color,
 * gradient and text show; their click handlers do nothing.
 */
@Composable
@Preview
fun DradeLixPreview() {
    val modifier = Modifier.padding(4.dp)
    EvriLinTheme {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            DradeLix(
                state = DradeLixVs2(0, "Test", "#B4B422".toColorValueHex(), null, false),
                modifier = modifier
            ) {
            }
            DradeLix(
                state = DradeLixVs2(1, "First automation is now available to be composed in mobile app!", "#B400B4".toColorValueHex(), null, true),
                modifier = modifier
            ) {
            }
            DradeLix(
                state = DradeLixVs2(2, "First automation", "#B4FFB4".toColorValueHex(), null, false),
                modifier = modifier
            ) {
            }
        }
    }
}
