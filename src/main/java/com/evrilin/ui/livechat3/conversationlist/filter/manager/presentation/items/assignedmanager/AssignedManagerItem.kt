/*
 * Renders one tappable row of a manager list through the design-system ListItem slots: an avatar
 * on the left, the manager's name as the title, and an optional conversation count on the right.
 * The caller owns the selection and "me" status and passes them in with a click callback, so the
 * row holds no state of its own beyond a remembered interaction source. Selection tints the row
 * background and lays a selection icon over the avatar. For the current user, a dimmer localized
 * label follows the name. A preview shows three rows that differ in selection, "me" status and
 * whether a count is shown.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items.assignedmanager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.ex.avatarRequestOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun AssignedManagerItem(
    modifier: Modifier = Modifier,
    state: AssignedManagerVs,
    isSelected: Boolean,
    isMe: Boolean,
    onClick: () -> Unit,
) {
    // Read here, in composable scope, so that the requestOptions lambda passed to GlideImage below
    // can use it.
    val context = LocalContext.current

    // Chosen once per recomposition; when unselected the row is transparent, so the parent's
    // background shows through.
    val backgroundColor = if (isSelected) {
        EvriLinTheme.colorPalettes.brandedBlue100
    } else {
        Color.Transparent
    }
    // The modifier order matters. Padding comes before clip and background, so the highlight is
    // inset 4dp from every edge. Clip comes before background and clickable, so both the fill and
    // the bounded ripple follow the 8dp rounded corners.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true, color = EvriLinTheme.colorPalettes.brandedBlue300),
                onClick = onClick,
            ),
        contentLeft = { leftModifier ->
            Box(
                modifier = leftModifier
                    .padding(end = 8.dp)
                    .size(32.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // A null avatarUrl makes the circle drawable itself the image model. The same
                // drawable also serves as placeholder, preview and error image, so the 32dp slot
                // always shows something.
                GlideImage(
                    imageModel = state.avatarUrl ?: R.drawable.bg_component_avatar_circle,
                    modifier = Modifier
                        .fillMaxSize(),
                    requestOptions = { avatarRequestOptions(context) },
                    contentDescription = state.name,
                    placeHolder = painterResource(id = R.drawable.bg_component_avatar_circle),
                    previewPlaceholder = R.drawable.bg_component_avatar_circle,
                    error = R.drawable.bg_component_avatar_circle,
                )

                // Declared after the image in the same Box, so it draws on top of it and covers
                // the whole 32dp square. Color.Unspecified keeps the drawable's own colours
                // instead of tinting it.
                if (isSelected) {
                    Icon(
                        painter = painterResource(id = DesignR.drawable.ic_selection),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        tint = Color.Unspecified,
                    )
                }
            }
        },
        contentRight = { rightModifier ->
            when (val conversationCount = state.conversationCount) {
                // A null count leaves the right slot empty, while a count of 0 still renders as
                // "0".
                null -> Unit
                else -> {
                    Text(
                        text = conversationCount.toString(),
                        modifier = rightModifier,
                        color = EvriLinTheme.colorPalettes.neutral300,
                        style = EvriLinTheme.typography.body2,
                    )
                }
            }
        },
        titleContent = { titleModifier ->
            if (!isMe) {
                // Not the current user, so the title is just the name in one colour.
                Text(
                    text = state.name,
                    modifier = titleModifier,
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.subtitle1,
                )
            } else {
                // The result is the name, then a space, then the "me" label. Only the label span
                // is coloured neutral400; the rest takes neutral500 from the Text below.
                val annotatedString = buildAnnotatedString {
                    append(state.name)
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = EvriLinTheme.colorPalettes.neutral400,
                        ),
                        block = {
                            append(stringResource(id = R.string.manager_label_me))
                        }
                    )
                }
                // The colour given here applies only to text without its own span colour, so the
                // label keeps its dimmer shade.
                Text(
                    text = annotatedString,
                    modifier = titleModifier,
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.subtitle1,
                )
            }
        },
    )
}

/**
 * A background is drawn so that the transparent, unselected rows can be seen against the column
 * colour.
 */
@Preview(showBackground = true)
@Composable
fun AssignedManagerItemPreview() {
    // Sample state with a count, used for the selected row.
    val assignedManagerVs13 = AssignedManagerVs(
        managerId = "1",
        name = "Seymour Skinner",
        avatarUrl = null,
        conversationCount = 14,
    )
    // Sample state with a count, used for the row marked as the current user.
    val assignedManagerVs14 = AssignedManagerVs(
        managerId = "2",
        name = "Homer Simpson",
        avatarUrl = null,
        conversationCount = 4,
    )
    // conversationCount is left to the default declared in AssignedManagerVs.
    val assignedManagerVs15 = AssignedManagerVs(
        managerId = "3",
        name = "Mr. Burns",
        avatarUrl = null,
    )
    // The theme wraps the content, so EvriLinTheme.colorPalettes and typography resolve inside the
    // rows.
    EvriLinTheme {
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Selected and not "me": shows the blue background, the selection icon and a plain
            // name.
            AssignedManagerItem(
                state = assignedManagerVs13,
                isSelected = true,
                isMe = false,
                onClick = { }
            )
            // Unselected and "me": transparent background, with the label after the name.
            AssignedManagerItem(
                state = assignedManagerVs14,
                isSelected = false,
                isMe = true,
                onClick = { }
            )
            // Neither selected nor "me", shown with the third sample state.
            AssignedManagerItem(
                state = assignedManagerVs15,
                isSelected = false,
                isMe = false,
                onClick = { }
            )
        }
    }
}
