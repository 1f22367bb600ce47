/*
 * Draws one incoming chat line as two nested boxes. The outer box is a full-width row that sets
 * the outer insets and start alignment; the inner box is the bubble, sized between fixed limits
 * with rounded corners and a neutral fill. The text sits inside the bubble in the theme's colour
 * and body type.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The contact's answer in the first-automation transcript: a bubble at the start edge, drawn like
 * [OutgoingMessage]'s bubble in the contact's colour.
 */
@Composable
fun IncomingMessage(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The outer padding of 16 dp at the sides and 8 dp above and below spaces consecutive
    // messages; the padding is applied after fillMaxWidth, so it insets the content rather than
    // widening the row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The bubble grows with its text from 64 to 220 dp wide and is at least 40 dp tall. The
        // clip comes before the background so the fill follows the 12 dp corners, and the padding
        // after it keeps the text off the edge.
        Box(
            modifier = Modifier
                .heightIn(min = 40.dp)
                .widthIn(min = 64.dp, max = 220.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(EvriLinTheme.colorPalettes.neutral200)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(text = text, color = EvriLinTheme.colorPalettes.neutral, style = EvriLinTheme.typography.body1)
        }
    }
}
