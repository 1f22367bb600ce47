/*
 * Renders one selectable story card, with a caption row showing how long ago the story was posted
 * above a 9:16 image loaded through Glide, all inside a rounded bordered frame. The caller owns
 * the selection state: isSelected only switches the border color and shows a check icon, and each
 * tap goes straight to onClick.
 */
package com.evrilin.ui.automations.storyreplies.selectstory.presentation

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
fun InstagramStoryItem(
    modifier: Modifier = Modifier,
    timestamp: Long,
    mediaUrl: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Clipping comes before the border and the click handler, so the bounded ripple stays inside
    // the 8dp corners. Padding comes last, so it insets the content without shrinking the tap
    // area. The remembered interaction source survives recompositions.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .border(
                1.dp,
                if (isSelected) EvriLinTheme.colorPalettes.brandedGreen300 else EvriLinTheme.colorPalettes.neutral200,
                RoundedCornerShape(8.dp),
            )
            .clickable(
                onClick = onClick,
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
            )
            .padding(8.dp),
    ) {
        // The 24dp minimum height equals the icon size, so the row keeps one height whether or not
        // the check icon is shown.
        Row(
            modifier = Modifier
                .heightIn(min = 24.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the caption all the width the icon leaves free, and long text is
            // ellipsized instead of pushing the icon out. The formatted timestamp is resolved to a
            // string with the current context.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 4.dp),
                color = EvriLinTheme.colorPalettes.neutral300,
                text = timestamp.formatAsMomentInPast().getString(LocalContext.current),
                style = EvriLinTheme.typography.caption,
                overflow = TextOverflow.Ellipsis,
            )
            // The icon has a null content description, so accessibility services treat it as
            // decorative.
            if (isSelected) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.ic_check_circle),
                    tint = EvriLinTheme.colorPalettes.brandedGreen300,
                    contentDescription = null,
                )
            }
        }
        // In a card with 180dp of inner width, the 9:16 ratio makes the image 320dp tall. The
        // request size of 450 by 800 pixels keeps the same ratio, and the neutral color fills the
        // space while loading.
        GlideImage(
            modifier = Modifier
                .padding(top = 4.dp)
                .aspectRatio(9 / 16f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp)),
            placeholder = ColorPainter(EvriLinTheme.colorPalettes.neutral100),
            imageModel = mediaUrl,
            previewPlaceholder = R.drawable.img_ig_keywords,
            requestOptions = { RequestOptions.overrideOf(450, 800) },
        )
    }
}

@Preview
@Composable
fun InstagramStoryItemPreview() {
    EvriLinTheme(false) {
    }
}
