/*
 * Shows a conversation's labels as one-line outlined chips in a horizontal row. With fewer than
 * three labels, each label gets its own chip. With three or more, they are merged into a single
 * summary chip. Both paths use ConversationLabel for the shared border, padding, colour and
 * ellipsis styling.
 */
package com.evrilin.ui.livechat.common.presentation

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun ConversationLabels(
    modifier: Modifier = Modifier,
    labels: ImmutableList<String>
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {

        // Below three labels, each label keeps its own chip. An empty list leaves the row with no
        // children.
        if (labels.size < 3) {
            for (label in labels) {
                // A weight with fill = false lets chips shrink to share a narrow row and
                // ellipsize, without stretching short chips.
                ConversationLabel(
                    modifier = Modifier.weight(1f, fill = false),
                    text = label
                )
            }
        } else {
            // Three or more labels collapse into one chip: first words of the first three plus a count
            val text = labels.take(3)
                .joinToString(separator = "") { it.substringBefore(' ') } + " " +
                    pluralStringResource(R.plurals.live_chat_labels, labels.size, labels.size)

            // For example, ["Urgent case", "VIP", "Billing", "Spam"] gives "UrgentVIPBilling" plus
            // a space and the plural text for 4. This chip has no weight and ellipsizes when the
            // row is too narrow.
            ConversationLabel(
                text = text
            )
        }
    }
}

@Composable
private fun ConversationLabel(
    modifier: Modifier = Modifier,
    text: String
) {
    // The border is applied before the padding, so the 8dp by 4dp inset sits inside the rounded
    // outline.
    Text(
        modifier = modifier
            .border(
                width = 1.dp,
                color = EvriLinTheme.colorPalettes.neutral200,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        text = text,
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.caption,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Preview
@Composable
fun PreviewConversationLabels() = EvriLinTheme {

}
