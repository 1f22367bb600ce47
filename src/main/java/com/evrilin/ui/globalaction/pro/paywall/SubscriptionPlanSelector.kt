/*
 * Renders a paywall's subscription plans as a vertical, radio-style list of tappable cards. Each
 * card is built from one SubscriptionPlanVs: its isSelected flag picks the border, background and
 * leading icon, and an optional badge is overlaid on the card's top edge. Tapping a card reports
 * only that plan's basePlanId through the callback. The selector keeps no selection state of its
 * own, so the highlight moves only when the caller passes a new plans list with updated isSelected
 * flags.
 */
package com.evrilin.ui.globalaction.pro.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeColors
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun SubscriptionPlanSelector(
    modifier: Modifier = Modifier,
    plans: ImmutableList<SubscriptionPlanVs>,
    onPlanOptionSelected: (String) -> Unit
) {
    // selectableGroup marks the column as one group, so accessibility services announce the
    // selectable cards inside it as a set of radio choices.
    Column(
        modifier = modifier
            .selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Cards appear in the list's order, each spaced 8.dp from the next.
        plans.forEach { vs ->
            SubscriptionPlanOption(
                vs = vs,
                onPlanOptionSelected = onPlanOptionSelected
            )
        }
    }
}

@Composable
private fun SubscriptionPlanOption(
    vs: SubscriptionPlanVs,
    onPlanOptionSelected: (String) -> Unit
) {
    val horizontalPadding = 16.dp
    val verticalPadding = 12.dp
    val borderWidth = 2.dp
    // The corner radius reuses the vertical padding value (12.dp), and the badge's end inset below
    // uses the same value.
    val shape = RoundedCornerShape(verticalPadding)

    val borderColor = if (vs.isSelected) {
        EvriLinTheme.colorPalettes.neutral500
    } else {
        EvriLinTheme.colorPalettes.neutral200
    }
    val backgroundColor = if (vs.isSelected) {
        EvriLinTheme.colorPalettes.neutral100
    } else {
        EvriLinTheme.colorPalettes.neutral
    }

    val lozengeHeight = LozengeSize.LARGE.height
    // With a badge, the card is pushed down by half the large lozenge's height. The lozenge is
    // pinned to the Box's top, so it straddles the card's top border: half sits above the card and
    // half overlaps it. A lozenge of height H moves the card down by H/2. Without a badge, no
    // space is reserved.
    val lozengeOffsetY = if (vs.badge != null) {
        lozengeHeight / 2
    } else {
        0.dp
    }
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here. The top offset comes before clip, so the gap above the card
        // is neither painted nor clickable. Clip comes before background, so the fill follows the
        // rounded corners. The inner padding comes last, so it sits inside the border and the tap
        // target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = lozengeOffsetY)
                .clip(shape)
                .background(backgroundColor)
                .border(borderWidth, borderColor, shape)
                .selectable(
                    selected = vs.isSelected,
                    role = Role.RadioButton,
                    onClick = { onPlanOptionSelected(vs.basePlanId) }
                )
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The check icon and the empty ring are the only visual sign of selection apart from
            // the colors.
            SelectionIcon(isSelected = vs.isSelected)

            TitleAndSubtitleColumn(
                title = vs.title,
                subtitle = vs.subtitle
            )

            PriceRow(
                price = vs.priceAmount,
                period = vs.pricePeriod
            )
        }

        // Copying into a local lets the compiler smart-cast the badge to non-null when it is
        // passed to Lozenge.
        val badge = vs.badge
        if (badge != null) {
            // The badge is declared after the Row inside the Box, so it is drawn on top of the
            // card's border.
            Lozenge(
                text = badge,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = verticalPadding),
                size = LozengeSize.LARGE,
                colors = LozengeColors.purple,
                border = false
            )
        }
    }

}

@Composable
private fun RowScope.TitleAndSubtitleColumn(
    title: String,
    subtitle: String
) {
    // weight(1f) claims all leftover row width. This pushes the price to the end edge and makes
    // long titles wrap instead of squeezing the price.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.subtitle1
        )
        Text(
            text = subtitle,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.caption
        )
    }
}

@Composable
private fun PriceRow(price: String, period: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = price,
            color = EvriLinTheme.colorPalettes.neutral500,
            fontWeight = FontWeight.Bold,
            style = EvriLinTheme.typography.h6
        )
        Text(
            text = period,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.caption
        )
    }
}

@Composable
private fun SelectionIcon(isSelected: Boolean) {
    if (isSelected) {
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            tint = EvriLinTheme.colorPalettes.neutral500,
        )
    } else {
        // When unselected, the icon is replaced by a 22.dp hollow circle outline.
        Box(
            modifier = Modifier
                .size(22.dp)
                .border(2.dp, EvriLinTheme.colorPalettes.neutral400, CircleShape)
        )
    }
}

@Preview
@Composable
fun SubscriptionPlanSelectorPreview() {
    EvriLinTheme {

    }
}
