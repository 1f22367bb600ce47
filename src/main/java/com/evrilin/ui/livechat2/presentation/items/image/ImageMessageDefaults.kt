/*
 * Size bounds for image messages, with aspect-ratio limits derived from those bounds.
 */
package com.evrilin.ui.livechat2.presentation.items.image

import androidx.compose.ui.unit.dp

internal object ImageMessageDefaults {
    val minSize = 72.dp
    val maxSize = 220.dp

    val maxAspectRatio = maxSize / minSize
    val minAspectRatio = 1f / maxAspectRatio
}
