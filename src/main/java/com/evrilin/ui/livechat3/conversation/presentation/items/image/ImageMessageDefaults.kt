/*
 * Fixed dp bounds for image messages, with aspect ratio limits derived from them (220 / 72 ≈
 * 3.06).
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.image

import androidx.compose.ui.unit.dp

object ImageMessageDefaults {
    val minSize = 72.dp

    val maxSize = 220.dp

    val maxAspectRatio = maxSize.value / minSize.value

    val minAspectRatio = 1 / maxAspectRatio
}
