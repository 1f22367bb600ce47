/*
 * Draws a one-line group header row from GroupHeaderItemVs. The start text fills the spare width,
 * and an optional end text sits at the right in a different neutral shade. Both texts are resolved
 * through the current Context and cut off with an ellipsis.
 */
package com.evrilin.ui.main.navbar.groupheader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString

@Composable
fun GroupHeaderItem(
    modifier: Modifier = Modifier,
    state: GroupHeaderItemVs
) {
    // Needed because each TextValue2 is turned into a String with getString(context).
    val context = LocalContext.current
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) makes the Row measure the end text first. The start text gets only what is
        // left, so a long start title is shortened with an ellipsis while the end text keeps its
        // full width.
        Text(
            modifier = Modifier.weight(1f),
            text = state.textStart.getString(context),
            color = EvriLinTheme.colorPalettes.neutral400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = EvriLinTheme.typography.subtitle2
        )
        // When textEnd is null, neither the spacer nor the second text is drawn, so the start text
        // can use the whole row.
        state.textEnd?.let {
            Spacer(Modifier.size(16.dp))
            Text(
                text = it.getString(context),
                color = EvriLinTheme.colorPalettes.neutral300,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = EvriLinTheme.typography.subtitle2
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun GroupHeaderItemPreview() {
    EvriLinTheme {
    }
}
