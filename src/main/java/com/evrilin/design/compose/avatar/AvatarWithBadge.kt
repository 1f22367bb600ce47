/*
 * Shows an avatar of a given size and, when the state carries a badge drawable, overlays it as a
 * 12 dp icon. Without a badge, the caller's modifier goes straight to the avatar. With one, it
 * goes to the enclosing Box, and the avatar gets a fresh Modifier. AvatarInternal gives both paths
 * the same thinner, translucent border.
 */
package com.evrilin.design.compose.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun AvatarWithBadge(
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    state: AvatarWithBadgeVs,
) {
    if (state.badge == null) {
        AvatarInternal(modifier = modifier, size = size, url = state.url)
    } else {
        // TopStart places the avatar, and the badge overrides this with its own TopEnd alignment,
        // so it sits over the Box's top-right corner.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            AvatarInternal(modifier = Modifier, size = size, url = state.url)
            // Color.Unspecified keeps the badge drawable's own colours instead of tinting it.
            Icon(
                painter = painterResource(id = state.badge),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.TopEnd),
                tint = Color.Unspecified
            )
        }
    }
}

@Composable
private fun AvatarInternal(
    modifier: Modifier = Modifier,
    size: Dp,
    url: String?
) {
    // An alpha of 0.12 leaves the neutral300 border mostly transparent.
    Avatar(
        modifier = modifier.size(size),
        url = url,
        borderWidth = 1.dp,
        borderColor = EvriLinTheme.colorPalettes.neutral300.copy(alpha = 0.12f)
    )
}

/**
 * Preview with a URL and no badge, so it takes the plain avatar path.
 */
@Composable
@Preview
fun AvatarPreview() {
    EvriLinTheme {
        AvatarWithBadge(state = AvatarWithBadgeVs(url = "https://cdn.example/avatar.jpg"))
    }
}
