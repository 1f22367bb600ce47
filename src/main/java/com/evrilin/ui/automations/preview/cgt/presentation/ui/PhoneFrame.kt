package com.evrilin.ui.automations.preview.cgt.presentation.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.ui.automations.preview.cgt.presentation.theme.PreviewTheme

/**
 * Phone mockup that fills the available space with a margin.
 * Uses [BoxWithConstraints] so the frame keeps a fixed height-to-width ratio and its width is
 * `height / aspectRatio`.
 */
@Composable
fun PhoneFrame(
    frameColor: Color = PreviewTheme.colors.phoneFrameBorder,
    content: @Composable BoxScope.() -> Unit
) {
    // One shape is shared by border and clip so the content's corners follow the border outline.
    val shape = RoundedCornerShape(32.dp)
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp, vertical = 16.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // Height-to-width ratio of the phone shell; the frame is limited by whichever side runs out first.
        val aspectRatio = 2.0833333f
        // Width-bound when the full-width shell fits vertically, otherwise height-bound. Example:
        // maxWidth 300dp gives 625dp; with maxHeight 700dp the frame is 625×300dp, with maxHeight
        // 500dp it is 500×240dp.
        val frameHeight = if (maxWidth * aspectRatio <= maxHeight) maxWidth * aspectRatio else maxHeight
        val frameWidth = frameHeight / aspectRatio
        // The inner 8dp padding equals the border width, keeping content off the stroke.
        Box(
            modifier = Modifier
                .height(frameHeight)
                .width(frameWidth)
                .border(8.dp, frameColor, shape)
                .clip(shape)
                .padding(8.dp),
            content = content
        )
    }
}

@Preview
@Composable
fun PhoneFramePreview() {
    PreviewTheme {
        PhoneFrame {
            ConversationPreview()
        }
    }
}
