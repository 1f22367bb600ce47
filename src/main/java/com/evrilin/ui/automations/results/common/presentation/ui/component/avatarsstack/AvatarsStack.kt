/*
 * Draws a row of overlapping avatar circles from the view state's URLs, with an optional trailing
 * "+N" counter circle. AvatarsStack passes each URL into StackLayout as a child and appends More
 * only when the state's count is non-null.
 */
package com.evrilin.ui.automations.results.common.presentation.ui.component.avatarsstack

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.avatar.Avatar
import com.evrilin.design.compose.component.StackLayout
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun AvatarsStack(
    modifier: Modifier = Modifier,
    state: AvatarsStackVs
) {
    StackLayout(
        modifier = modifier,
        overlap = 12.dp,
        nextOnTop = false
    ) {
        // Avatars keep their list order. An empty list still shows the counter if more is set.
        state.avatarUrls.forEach { url ->
            Avatar(
                modifier = Modifier.size(38.dp),
                url = url
            )
        }

        // A null count adds no counter circle, but zero is still drawn, as "+0".
        state.more?.let {
            More(it)
        }
    }
}

@Composable
private fun More(
    count: Int
) {
    // The circle is 38dp to match the avatars and is clipped round, with a 1.5dp ring drawn over
    // the fill.
    Box(
        modifier = Modifier
            .size(38.dp)
            .clip(CircleShape)
            .background(EvriLinTheme.colorPalettes.neutral200)
            .border(
                width = 1.5.dp,
                color = EvriLinTheme.colorPalettes.neutral,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // A count of 10 reads "+10".
        Text(
            text = "+$count",
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.caption
        )
    }
}

@Preview
@Composable
fun AvatarsStackPreview() {
    EvriLinTheme {
        AvatarsStack(
            state = AvatarsStackVs(
                avatarUrls = ImmutableList(listOf("url", "url", "url", "url")),
                more = 10
            )
        )
    }
}
