/*
 * Fixed dark palette for the Instagram-style preview; only the frame border is part of
 * PreviewColors, and the other colors are reached through this object directly.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.theme

import androidx.compose.ui.graphics.Color

object InstagramPreviewColors : PreviewColors {

    override val phoneFrameBorder = Color(0xFF151B24)

    val previewGray100 = Color(0xFFA8A8A8)
    val previewGray200 = Color(0xFF777777)
    val previewGray500 = Color(0xFF191919)
    val previewGray400 = Color(0xFF262626)
    val previewGray300 = Color(0xFF363636)

    val outMessageBubble = Color(0xFF445FFE)
    /**
     * An alpha of 0x1F is 31/255, about 12% opacity white.
     */
    val dividerColor = Color(0x1FFFFFFF)
}
