/*
 * Draws a circular, bordered profile image loaded through Glide. The same placeholder drawable is
 * shown when there is no URL, while loading, and when loading fails.
 */
package com.evrilin.design.compose.avatar

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.request.RequestOptions
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    url: String? = null,
    borderWidth: Dp = 1.5.dp,
    borderColor: Color = EvriLinTheme.colorPalettes.neutral,
    overrideSize: Int = 200
) {
    // With a null url, the model becomes the placeholder painter itself, so GlideImage receives a
    // painter instead of a URL string.
    val model = url ?: painterResource(R.drawable.ic_avatar_placeholder)
    // Clip comes before border, so the border follows the circle edge. overrideSize, 200 by
    // default, sets Glide's target width and height in pixels.
    GlideImage(
        //if url null = placeholder, else - content (model, errorModel, placeholderModel)
        imageModel = model,
        modifier = modifier
            .clip(CircleShape)
            .border(borderWidth, borderColor, CircleShape),
        requestOptions = { RequestOptions.overrideOf(overrideSize) },
        placeHolder = painterResource(R.drawable.ic_avatar_placeholder),
        error = painterResource(R.drawable.ic_avatar_placeholder),
        previewPlaceholder = R.drawable.ic_avatar_placeholder
    )
}
