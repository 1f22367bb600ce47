/*
 * Draws a TriggerVs as a list row with a ReelsIcon, the title as headline and the subtitle as
 * supporting text.
 */
package com.evrilin.design.compose.v2.group.sample.trigger

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.v2.component.listItem.ListItem

@Composable
fun Trigger(
    modifier: Modifier = Modifier,
    state: TriggerVs,
) {
    ListItem(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable {},
        leadingIcon = { ReelsIcon(it) },
        headline = state.title,
        supportingText = state.subtitle,
    )
}
