/*
 * Renders a quick-automation entry as a full-width card whose content is a row: a weighted text
 * column with an optional header, then an optional trailing action slot and an optional bordered
 * icon. The public composable hands the text stack to Content and the icon to IconBox, and skips
 * each slot the caller leaves null. A preview shows the minimal form inside the theme.
 */
package com.evrilin.ui.home.presentation.item.quickautomations

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.common.card.Card
import com.evrilin.design.compose.theme.EvriLinTheme

@Suppress("FunctionName", "ComposableParamOrder")
@Composable
fun IgCampaignItem(
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    title: String,
    subtitle: String,
    onClick: (() -> Unit)? = null,
    rightAction: (@Composable () -> Unit)? = null,
    leading: (@Composable () -> Unit)? = null,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        onClick = onClick
    ) {
        Row {
            // The weight lets the text column fill only the width left after the action and icon
            // are measured, so long text wraps instead of pushing them out of the row.
            Content(Modifier.weight(1f), title, subtitle, leading)
            // The action comes before the icon, so when both are given the icon sits at the far
            // end.
            rightAction?.invoke()
            if (iconRes != null) {
                IconBox(iconRes)
            }
        }
    }
}

// Optional header above the title, followed by the title and subtitle texts.
@Suppress("FunctionName")
@Composable
private fun Content(
    modifier: Modifier,
    title: String,
    subtitle: String,
    header: (@Composable () -> Unit)?,
) {
    Column(modifier) {
        // The 8dp gap is added only with a header, so a card without one starts directly at the
        // title.
        if (header != null) {
            header()
            Spacer(Modifier.height(8.dp))
        }
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.subtitle1
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.body1
        )
    }
}

@Suppress("FunctionName")
@Composable
private fun IconBox(iconRes: Int) {
    // A 36dp box minus 8dp padding on each side leaves 20dp for the image inside the rounded
    // border.
    Box(
        modifier = Modifier
            .size(36.dp)
            .border(1.dp, EvriLinTheme.colorPalettes.neutral200, RoundedCornerShape(8.dp))
            .padding(8.dp)
    ) {
        // A null description marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Suppress("FunctionName")
@Composable
fun IgCampaignItemPreview() {
    EvriLinTheme {
        // Only the required texts are passed, so the preview has no click handler, slots or icon.
        IgCampaignItem(
            title = "Title",
            subtitle = "Subtitle"
        )
    }
}
