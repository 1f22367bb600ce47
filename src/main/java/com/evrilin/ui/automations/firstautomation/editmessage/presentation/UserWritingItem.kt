/*
 * Draws a start-aligned rounded bubble of fixed height that holds AnimatedDots inside a padded
 * full-width row, plus a themed preview.
 */
package com.evrilin.ui.automations.firstautomation.editmessage.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun UserWritingItem(
    modifier: Modifier = Modifier
) {
    // The outer box fills the width, so CenterStart pins the bubble to the start edge. Padding
    // comes after fillMaxWidth, so it insets the bubble within that width rather than widening the
    // row.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Clip comes before background so the color is drawn with the rounded corners. The padding
        // is applied after the background, so it sits inside the colored area. Width wraps to the
        // dots plus 32dp of horizontal padding.
        Box(
            modifier = Modifier
                .height(40.dp)
                .wrapContentWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(EvriLinTheme.colorPalettes.neutral200)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) { AnimatedDots() }
    }
}

@Preview(showBackground = true)
@Composable
fun UserWritingItemPreview() {
    // The bubble reads its color from EvriLinTheme.colorPalettes, so the preview wraps the item in
    // the theme.
    EvriLinTheme {
        UserWritingItem()
    }
}
