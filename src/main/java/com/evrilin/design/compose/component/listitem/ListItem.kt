/*
 * Renders one list row from a ListItemVs: the row's group sets the outer margins, corner radius,
 * background and border, and the rest of the view state goes to ListItemContent. A CardGroup turns
 * these into padding and a shaped Surface. Any other group, or none, gives a flat, transparent,
 * full-width row. An onClick makes the whole clipped area clickable with a bounded ripple.
 * callback and onContextMenuItemClick are passed down for the content's own controls.
 */
package com.evrilin.design.compose.component.listitem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evrilin.design.base.ViewState
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.item.list.ListItemVs

@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    rightContainerEndPadding: Dp? = null,
    vs: ListItemVs,
    onClick: (() -> Unit)? = null,
    callback: (ViewState.() -> Unit)? = null,
    onContextMenuItemClick: ((ContextMenuItemVs) -> Unit)? = null,
) {
    val group: Group? = vs.group
    val groupPadding: PaddingValues
    val borderStroke: BorderStroke?
    val background: Color?
    val cornersRadius: Dp?

    if (group is CardGroup) {
        // Margins become outer padding in start, top, end, bottom order, so marginStart 16 leaves
        // 16.dp outside the card on the start side.
        groupPadding = PaddingValues(group.marginStart.dp, group.marginTop.dp, group.marginEnd.dp, group.marginBottom.dp)
        // Only whether borderColor is set matters here: if it is, the stroke is 1.dp in the
        // theme's neutral200, and if it is null no border is drawn.
        borderStroke = group.borderColor?.let { BorderStroke(1.dp, EvriLinTheme.colorPalettes.neutral200) }
        cornersRadius = group.radius.dp
        background = Color(group.color.getColor(LocalContext.current))
    } else {
        groupPadding = PaddingValues(0.dp)
        borderStroke = null
        cornersRadius = null
        background = null
    }

    // Padding comes before clip, so the margins stay outside both the clipped shape and the click
    // area, and the clip keeps the ripple inside the corners.
    var buttonModifier = modifier.padding(groupPadding).fillMaxWidth().clip(cornersRadius?.let(::RoundedCornerShape) ?: RectangleShape)

    if (onClick != null) {
        val interactionSource = remember { MutableInteractionSource() }
        buttonModifier = buttonModifier.clickable(interactionSource = interactionSource, indication = ripple(bounded = true), onClick = onClick)
    }

    // The same shape goes to Surface so its background and border match the clipped corners.
    Surface(
        buttonModifier,
        shape = cornersRadius?.let(::RoundedCornerShape) ?: RectangleShape,
        color = background ?: Color.Transparent,
        border = borderStroke
    ) {
        ListItemContent(
            endPadding = rightContainerEndPadding,
            title = vs.title,
            subtitle = vs.subtitle,
            state = vs.leftState,
            list = vs.rightStates,
            maxLines = vs.subtitleMaxLines,
            onStateChange = callback,
            onContextMenuItemClick = onContextMenuItemClick,
        )
    }
}
