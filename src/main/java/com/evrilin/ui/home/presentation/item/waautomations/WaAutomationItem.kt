/*
 * Draws a clickable card for one local automation type: a fixed-height coloured banner with an
 * illustration, above a title of at most two lines. Three private mappers turn the type into a
 * background colour, a drawable id and a string id. Each mapper is a when expression with no else
 * branch, so a new LocalAutomationType case will not compile until every mapper handles it. A tap
 * passes the same automationType back through onClick.
 */
package com.evrilin.ui.home.presentation.item.waautomations

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.common.domain.LocalAutomationType

@Composable
fun WaAutomationItem(
    modifier: Modifier = Modifier,
    automationType: LocalAutomationType,
    onClick: (LocalAutomationType) -> Unit = {},
) {
    val containerColor = EvriLinTheme.colorPalettes.neutral
    val borderColor = EvriLinTheme.colorPalettes.neutral200
    val titleColor = EvriLinTheme.colorPalettes.neutral500

    // One shape is shared by clip and border, so the outline follows the clipped corners.
    val containerShape = RoundedCornerShape(12.dp)

    // The caller's modifier comes first, so any padding or size it sets lies outside the border.
    // Clipping before background and clickable keeps both the fill and the ripple inside the
    // rounded corners.
    Column(
        modifier = modifier
            .clip(containerShape)
            .border(width = 1.dp, color = borderColor, shape = containerShape)
            .background(containerColor)
            .combinedClickable(
                onClick = { onClick(automationType) },
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner is 216dp tall. The image inside it has 24dp of top padding and fills the
        // rest, so the top 24dp shows only the banner colour.
        Box(
            modifier = Modifier
                .height(216.dp)
                .fillMaxWidth()
                .background(toColor(automationType)),
            contentAlignment = Alignment.TopStart
        ) {
            // A null contentDescription makes accessibility services skip the image; the title
            // text below names the card.
            Image(
                painter = painterResource(id = toImage(automationType)),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .fillMaxHeight()
            )
        }
        Text(
            text = stringResource(id = toTitle(automationType)),
            color = titleColor,
            style = EvriLinTheme.typography.body1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}

@Composable
private fun toColor(automationType: LocalAutomationType): Color {
    return when (automationType) {
        LocalAutomationType.WHATSAPP_KEYWORDS -> colorResource(id = R.color.whatsapp_template_keyword_background)
    }
}

@DrawableRes
private fun toImage(automationType: LocalAutomationType): Int {
    return when (automationType) {
        LocalAutomationType.WHATSAPP_KEYWORDS -> DesignR.drawable.img_template_wa_keywords
    }
}

@StringRes
private fun toTitle(automationType: LocalAutomationType): Int {
    return when (automationType) {
        LocalAutomationType.WHATSAPP_KEYWORDS -> R.string.home_tab_whatsapp_keywords_title
    }
}

/**
 * Renders the keywords card inside EvriLinTheme, because the composable reads its colours and
 * typography from that theme.
 */
@Preview(showBackground = true)
@Composable
fun WaAutomationItemPreview() {
    EvriLinTheme {
        WaAutomationItem(automationType = LocalAutomationType.WHATSAPP_KEYWORDS)
    }
}
