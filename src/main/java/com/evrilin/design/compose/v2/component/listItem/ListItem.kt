/*
 * Lays out a Compose list row in a ConstraintLayout with an optional left slot, a text column
 * (title, optional subtitle, optional value) and an optional right slot. The TextValue2 overload
 * turns plain values into themed Text slots and forwards them, with a full-width, wrap-height
 * modifier, to the slot overload that does all positioning. Each slot lambda receives the Modifier
 * carrying its constraints and has to apply it to be placed. Barriers under the text tie the left
 * slot and the bottom spacer to whatever text is present.
 */
package com.evrilin.design.compose.v2.component.listItem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.ex.Text
import com.evrilin.design.compose.v2.value.TextValue2

/**
 * Gives each text its typography (body1 title, caption subtitle, body2 value) and theme colour;
 * the subtitle and value slots compose nothing when their text is null.
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    contentLeft: (@Composable (modifier: Modifier) -> Unit)? = null,
    contentRight: (@Composable (modifier: Modifier) -> Unit)? = null,
    title: TextValue2,
    titleColor: Color = EvriLinTheme.colorPalettes.neutral500,
    subtitle: TextValue2? = null,
    subtitleColor: Color = EvriLinTheme.colorPalettes.neutral400,
    value: TextValue2? = null,
    valueColor: Color = EvriLinTheme.colorPalettes.neutral400,
) = ListItem(
    modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    contentLeft = contentLeft,
    contentRight = contentRight,
    titleContent = { textModifier ->
        Text(
            modifier = textModifier,
            value = title,
            color = titleColor,
            style = EvriLinTheme.typography.body1
        )
    },
    subtitleContent = { textModifier ->
        subtitle?.let {
            Text(
                modifier = textModifier,
                value = subtitle,
                color = subtitleColor,
                style = EvriLinTheme.typography.caption
            )
        }
    },
    valueContent = { textModifier ->
        value?.let {
            Text(
                modifier = textModifier,
                value = value,
                color = valueColor,
                style = EvriLinTheme.typography.body2
            )
        }
    }
)

/**
 * Every slot receives a constrained Modifier and defaults to composing nothing, so any of them may
 * be left out.
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    contentLeft: (@Composable (modifier: Modifier) -> Unit)? = null,
    contentRight: (@Composable (modifier: Modifier) -> Unit)? = null,
    titleContent: @Composable (modifier: Modifier) -> Unit = { },
    subtitleContent: @Composable (modifier: Modifier) -> Unit = { },
    valueContent: @Composable (modifier: Modifier) -> Unit = { },
) = ConstraintLayout(
    modifier = modifier
        .heightIn(min = 48.dp)
        .padding(horizontal = 16.dp),
) {
    val (leftR, spacerTopR, titleR, subtitleR, valueR, rightR, spacerBottomR) = createRefs()
    // Barriers below the title block and below all text, used to align the side content and the bottom spacer
    val bottomTitleB = createBottomBarrier(titleR, subtitleR)
    val bottomTextB = createBottomBarrier(titleR, subtitleR, valueR)

    // The left slot is bounded by the title top and the title/subtitle barrier, so it centres
    // against that block rather than against the value or the whole row.
    contentLeft?.invoke(
        Modifier.constrainAs(
            ref = leftR,
            constrainBlock = {
                start.linkTo(anchor = parent.start)
                top.linkTo(anchor = titleR.top)
                bottom.linkTo(anchor = bottomTitleB)
            }
        )
    )

    // Fixed 12dp gap that holds the title below the top edge; with only a 24dp title the row is 12
    // + 24 + 12 = 48dp, exactly the minimum height.
    Spacer(
        Modifier
            .size(12.dp)
            .constrainAs(spacerTopR) {
                top.linkTo(parent.top)
            }
    )

    Box(
        modifier = Modifier
            .heightIn(min = 24.dp)
            .constrainAs(titleR) {
                top.linkTo(spacerTopR.bottom)
                // leftR is constrained only when contentLeft exists, so text links to it only then
                // and otherwise to the parent edge; the same choice repeats for every text ref and
                // for the right side.
                if (contentLeft != null) {
                    start.linkTo(leftR.end, 16.dp)
                } else {
                    start.linkTo(parent.start)
                }
                if (contentRight != null) {
                    end.linkTo(rightR.start, 16.dp)
                } else {
                    end.linkTo(parent.end)
                }
                // Stretches the text between its anchors so long text wraps instead of running
                // under the side slots.
                width = Dimension.fillToConstraints
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        // The title gets a bare Modifier because the Box carries its constraints; the Box's 24dp
        // minimum and CenterStart alignment keep a short title vertically centred.
        titleContent.invoke(Modifier)
    }

    subtitleContent.invoke(
        Modifier.constrainAs(subtitleR) {
            top.linkTo(titleR.bottom)
            if (contentLeft != null) {
                start.linkTo(leftR.end, 16.dp)
            } else {
                start.linkTo(parent.start)
            }
            if (contentRight != null) {
                end.linkTo(rightR.start, 16.dp)
            } else {
                end.linkTo(parent.end)
            }
            width = Dimension.fillToConstraints
        }
    )

    valueContent.invoke(
        Modifier.constrainAs(valueR) {
            // The value starts 8dp below whichever of title or subtitle ends lower.
            top.linkTo(bottomTitleB, 8.dp)
            if (contentLeft != null) {
                start.linkTo(leftR.end, 16.dp)
            } else {
                start.linkTo(parent.start)
            }
            if (contentRight != null) {
                end.linkTo(rightR.start, 16.dp)
            } else {
                end.linkTo(parent.end)
            }
            width = Dimension.fillToConstraints
        }
    )

    // Linked to both parent top and bottom, the right slot centres on the full row height, and the
    // 8dp vertical padding keeps it off the edges.
    contentRight?.invoke(
        Modifier
            .padding(vertical = 8.dp)
            .constrainAs(rightR) {
                top.linkTo(anchor = parent.top)
                end.linkTo(anchor = parent.end)
                bottom.linkTo(anchor = parent.bottom)
            }
    )

    // Sits between the lowest text and the parent bottom, leaving a 12dp gap below the text
    // column.
    Spacer(
        Modifier
            .size(12.dp)
            .constrainAs(spacerBottomR) {
                top.linkTo(anchor = bottomTextB)
                bottom.linkTo(anchor = parent.bottom)
            }
    )
}

@Preview(showBackground = true)
@Composable
fun ListItemPreview() {
    EvriLinTheme {
        // Exercises the right-slot branch with an empty 24dp box and all three texts.
        ListItem(
            contentRight = {
                Box(Modifier.size(24.dp))
            },
            title = TextValue2.Resource(R.string.mc_common_empty),
            subtitle = TextValue2.Resource(R.string.mc_common_empty),
            value = TextValue2.Resource(R.string.mc_common_empty),
        )
    }
}
