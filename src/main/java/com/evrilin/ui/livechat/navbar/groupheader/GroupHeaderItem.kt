/*
 * Draws one group header row: a start label that fills the remaining width and, when there is one,
 * an end label after a 16dp gap. The texts come from a GroupHeaderItemVs, and each TextValue2 is
 * turned into a string through the current Android Context.
 */
package com.evrilin.ui.livechat.navbar.groupheader

import android.content.Context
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
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.getString

@Composable
fun GroupHeaderItem(
    modifier: Modifier = Modifier,
    state: GroupHeaderItemVs
) {
    // The context is read once here, so both labels get their strings from the same resources.
    val context: Context = LocalContext.current
    Row(
        modifier = modifier.padding(
            horizontal = 16.dp,
            vertical = 4.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f makes the start label give way first, so a long start text is cut with an
        // ellipsis while the end label keeps its natural width.
        Text(
            modifier = Modifier.weight(1f),
            text = state.textStart.getString(context),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = EvriLinTheme.typography.subtitle2,
            color = EvriLinTheme.colorPalettes.neutral400
        )
        // With no end text, the spacer is left out too, so the start label reaches the right
        // padding.
        if (state.textEnd != null) {
            Spacer(
                modifier = Modifier.size(16.dp)
            )
            Text(
                text = state.textEnd.getString(context),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = EvriLinTheme.typography.subtitle2,
                color = EvriLinTheme.colorPalettes.neutral300
            )
        }
    }
}

@Preview
@Composable
fun GroupHeaderItemPreview() {
    EvriLinTheme {
        // The preview fills in both labels to show the layout with two texts.
        GroupHeaderItem(
            state = GroupHeaderItemVs(
                textStart = TextValue2.Resource(R.string.live_chat_session_header_entry_professional),
                textEnd = TextValue2.Resource(R.string.live_chat_session_header_chat_end_in)
            )
        )
    }
}
