/*
 * Shared Instagram-style building blocks for the previews: a round user avatar loaded with Glide
 * and a thin full-width divider, both drawn with the preview colour palette.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.v2.value.ImageValue2
import com.evrilin.design.compose.v2.value.toImageModel
import com.evrilin.ui.automations.preview.cgt.presentation.theme.InstagramPreviewColors
import com.evrilin.ui.automations.preview.cgt.presentation.theme.PreviewTheme
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun IgUserAvatar(
    value: ImageValue2?,
    size: Dp = 21.dp,
) {
    // A null value loads the placeholder drawable instead, and the same placeholder shows while
    // loading and on error, so the avatar slot never stays blank.
    GlideImage(
        imageModel = value?.toImageModel() ?: painterResource(R.drawable.ic_avatar_placeholder),
        modifier = Modifier
            .size(size)
            .border(
                width = 1.dp,
                color = InstagramPreviewColors.previewGray100,
                shape = CircleShape
            )
            .clip(
                shape = CircleShape
            ),
        placeholder = painterResource(R.drawable.ic_avatar_placeholder),
        error = painterResource(R.drawable.ic_avatar_placeholder),
        previewPlaceholder = R.drawable.ic_avatar_placeholder,
    )
}

@Composable
fun IgDivider(thickness: Dp = 0.4.dp) {
    // A startIndent of 0 makes the line run the full width, and the 0.4.dp default keeps it a
    // hairline.
    Divider(
        color = InstagramPreviewColors.dividerColor,
        thickness = thickness,
        startIndent = 0.dp
    )
}

/**
 * The preview body is empty, so it renders the theme without an avatar.
 */
@Preview
@Composable
private fun UserAvatarPreview() = PreviewTheme {
}
