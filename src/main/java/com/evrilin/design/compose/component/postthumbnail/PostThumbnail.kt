/*
 * Draws a fixed-size post image that loads asynchronously, with rounded corners and a border, and
 * can take clicks and show a type icon in its top-end corner. The chosen PostThumbnailSize gives
 * the height, width, border width, corner radius, icon padding and icon size. The click modifier
 * is built first and appended after the clip. A preview puts four sizes side by side.
 */
package com.evrilin.design.compose.component.postthumbnail

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.evrilin.design.BuildConfig
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Post thumbnail.
 *
 * @param modifier wrappers.
 * @param size [PostThumbnailSize].
 * @param imageUrl url of image.
 * @param typeIconRes resource of type icon.
 * @param borderColor color of the border.
 * @param onClick click listener.
 */
@Composable
fun PostThumbnail(
    modifier: Modifier = Modifier,
    size: PostThumbnailSize,
    imageUrl: String,
    @DrawableRes typeIconRes: Int? = null,
    borderColor: Color = EvriLinTheme.colorPalettes.neutral,
    onClick: (() -> Unit)? = null
) {
    // With a null onClick no clickable is applied, so the thumbnail gets no ripple and no click
    // semantics.
    val clickModifier = if (onClick != null) {
        // The interaction source is remembered so the same instance, and the ripple state tied to
        // it, lasts across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(color = Color.White.copy(alpha = 0.1f)),
            onClick = onClick
        )
    } else {
        // An empty Modifier does nothing in then(), so the chain below is left unchanged.
        Modifier
    }
    // The border uses size.radius and the clip uses a radius 1dp larger, so a 4dp radius gives a
    // 5dp clip. The clip applies to what is drawn after it: the image, the icon and the ripple,
    // since clickModifier comes last.
    Box(
        modifier = modifier
            .height(height = size.height)
            .width(width = size.width)
            .border(
                width = size.border,
                color = borderColor,
                shape = RoundedCornerShape(size.radius)
            )
            .clip(shape = RoundedCornerShape(size.radius + 1.dp))
            .then(clickModifier)
    ) {
        // matchParentSize fills the box without changing its size. Crop fills it and trims the
        // overflow, so images with a different aspect ratio are cut rather than letterboxed.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.matchParentSize()
        )
        if (typeIconRes != null) {
            // Padding comes before size, so the icon is inset from the corner. The radial gradient
            // covers only the icon area and sits behind the white tint as a faint dark halo.
            Icon(
                painter = painterResource(id = typeIconRes),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier
                    .padding(all = size.typeIconPadding)
                    .size(size = size.typeIconSize)
                    .background(
                        brush = Brush.radialGradient(
                            listOf(Color.Black.copy(alpha = 0.1f), Color.Transparent)
                        )
                    )
                    .align(alignment = Alignment.TopEnd)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PostThumbnailPreview() {
    EvriLinTheme {
        Row(modifier = Modifier.padding(all = 16.dp)) {
            // Each size is paired with an icon. The first item gets no start padding, so the 8dp
            // gaps fall only between items.
            listOf(
                PostThumbnailSize.XSmall to R.drawable.dc_ic_post_thumb_type_story,
                PostThumbnailSize.Small to R.drawable.dc_ic_post_thumb_type_story,
                PostThumbnailSize.Medium to R.drawable.dc_ic_post_thumb_type_reel,
                PostThumbnailSize.Large to R.drawable.dc_ic_post_thumb_type_video,
            ).forEachIndexed { index, (size, type) ->
                val padding = if (index == 0) Modifier else Modifier.padding(start = 8.dp)
                // onClick is a non-null empty lambda, so the preview shows the clickable path.
                PostThumbnail(
                    modifier = padding,
                    size = size,
                    imageUrl = BuildConfig.STUB_URL_300x300,
                    typeIconRes = type,
                    onClick = {}
                )
            }
        }
    }
}
