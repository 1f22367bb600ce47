/*
 * Dp bounds for image messages; their quotient gives ratio limits near 3.06 and 0.33.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.image

import androidx.compose.ui.unit.dp

object ImageMessageDefaults {
    val minSize = 72.dp
    val maxSize = 220.dp
    val maxAspectRatio = maxSize / minSize
    val minAspectRatio = 1 / maxAspectRatio
}
