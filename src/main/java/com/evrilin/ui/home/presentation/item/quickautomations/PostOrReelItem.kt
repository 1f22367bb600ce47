/*
 * Draws one fixed-size tile: a centered column with a 20 dp icon above at most two lines of 10 sp
 * text. Its size, rounding and border come from the medium post thumbnail, so it lines up with the
 * thumbnails beside it.
 */
package com.evrilin.ui.home.presentation.item.quickautomations

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.component.postthumbnail.PostThumbnailSize

/**
 * A fixed tile after the post thumbnails of the Instagram carousel ("any post", "next post"): an
 * icon over a short title, in the thumbnails' medium size and frame; a tap calls [onClick].
 */
@Composable
internal fun PostOrReelItem(
    @DrawableRes iconRes: Int,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Width, height, corner radius and border width all come from this one size, so changing it
    // resizes the frame and rounding together.
    val size = PostThumbnailSize.Medium
    val shape = RoundedCornerShape(size.radius)
    // The clip comes before clickable so the press ripple stays inside the rounded corners.
    // Padding comes last so its 4 dp only insets the content, not the tap area or the border.
    Column(
        modifier = modifier
            .size(width = size.width, height = size.height)
            .clip(shape)
            .border(size.border, EvriLinTheme.colorPalettes.neutral, shape)
            .clickable(onClick = onClick)
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // No content description, so the title text below is what labels the tile.
        Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
        Text(text = title, fontSize = 10.sp, textAlign = TextAlign.Center, maxLines = 2)
    }
}
