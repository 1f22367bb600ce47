/*
 * Draws one tappable row for a list of managers: a 32dp avatar on the left, the manager's name as
 * the title, and an optional conversation count on the right. The caller supplies the isSelected
 * and isMe flags and the click handler; the row keeps no state of its own. Selection shows in two
 * ways: a blue background tint behind the row and an icon drawn over the avatar. A preview
 * function stacks three sample rows: one selected with a count, one for the current user, and one
 * without a count.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items.assignedmanager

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
import androidx.compose.material3.ripple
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
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.ex.avatarRequestOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Clicking does not change the row by itself; the caller must update isSelected for the tint and
 * overlay to appear.
 */
@Composable
fun AssignedManagerItem(
    modifier: Modifier = Modifier,
    state: AssignedManagerVs,
    isSelected: Boolean,
    isMe: Boolean,
    onClick: () -> Unit,
) {
    // The context is read once here in composable scope so the requestOptions lambda below can use
    // it without reading the composition local itself.
    val context = LocalContext.current
    // Modifier order matters: padding comes before clip, so a 4dp gap stays outside the rounded
    // shape. Clip comes before background and clickable, so both the selected tint and the bounded
    // ripple are cut to the 8dp corners.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(color = if (isSelected) EvriLinTheme.colorPalettes.brandedBlue100 else Color.Transparent)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = EvriLinTheme.colorPalettes.brandedBlue300
                ),
                onClick = onClick
            ),
        contentLeft = {
            Box(
                modifier = it
                    .padding(end = 8.dp)
                    .size(32.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // When avatarUrl is null, the placeholder drawable becomes the image model. The
                // same picture therefore shows for a missing URL, while loading and on error.
                GlideImage(
                    modifier = Modifier.fillMaxSize(),
                    imageModel = state.avatarUrl ?: R.drawable.ic_avatar_placeholder,
                    placeHolder = painterResource(id = R.drawable.ic_avatar_placeholder),
                    error = painterResource(id = R.drawable.ic_avatar_placeholder),
                    previewPlaceholder = R.drawable.ic_avatar_placeholder,
                    contentDescription = state.name,
                    requestOptions = { avatarRequestOptions(context) }
                )
                // The selection icon is drawn after the avatar in the same Box at full size, so it
                // covers the avatar. Color.Unspecified keeps the drawable's own colours instead of
                // tinting them.
                if (isSelected) {
                    Icon(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(id = com.evrilin.design.R.drawable.ic_selection),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            }
        },
        contentRight = {
            if (state.conversationCount != null) {
                // The count slot is empty only for null; a count of 0 still shows as "0".
                Text(
                    modifier = it,
                    text = state.conversationCount.toString(),
                    color = EvriLinTheme.colorPalettes.neutral300,
                    style = EvriLinTheme.typography.body2
                )
            }
        },
        titleContent = {
            if (!isMe) {
                Text(
                    modifier = it,
                    text = state.name,
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.subtitle1
                )
            } else {
                // For the current user, the title becomes the name, a space, then the localized
                // label. Only the label gets the lighter neutral400 span; the rest uses the Text
                // colour neutral500.
                val content = buildAnnotatedString {
                    append(state.name)
                    append(" ")
                    withStyle(SpanStyle(color = EvriLinTheme.colorPalettes.neutral400)) {
                        // stringResource is composable, and it can be called here because
                        // buildAnnotatedString and withStyle take inline lambdas.
                        append(stringResource(com.evrilin.R.string.manager_label_me))
                    }
                }
                Text(
                    modifier = it,
                    text = content,
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.subtitle1
                )
            }
        },
    )
}

/**
 * Composes sample rows inside EvriLinTheme so the palette and typography lookups resolve, with
 * no-op click handlers.
 */
@Composable
fun AssignedManagerItemPreview() {
    val state1 = AssignedManagerVs(
        managerId = "1",
        name = "Seymour Skinner",
        avatarUrl = null,
        conversationCount = 14
    )
    val state2 = AssignedManagerVs(
        managerId = "2",
        name = "Homer Simpson",
        avatarUrl = null,
        conversationCount = 4
    )
    // No conversationCount is passed here, so this row uses the constructor's default for the
    // right-hand slot.
    val state3 = AssignedManagerVs(
        managerId = "3",
        name = "Mr. Burns",
        avatarUrl = null
    )


    EvriLinTheme {
        Column(
            modifier = Modifier.background(color = EvriLinTheme.colorPalettes.neutral),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AssignedManagerItem(
                state = state1,
                isSelected = true,
                isMe = false,
                onClick = {}
            )
            // This row sets isMe, so its title shows the appended label in the lighter colour.
            AssignedManagerItem(
                state = state2,
                isSelected = false,
                isMe = true,
                onClick = {}
            )
            AssignedManagerItem(
                state = state3,
                isSelected = false,
                isMe = false,
                onClick = {}
            )
        }
    }
}
