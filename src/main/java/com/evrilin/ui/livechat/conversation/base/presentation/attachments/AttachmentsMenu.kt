/*
 * Builds the chat attachments menu as one vertical column: a header with a close action, then
 * recent items, then the message template, flow and canned response actions, then a grid of
 * attachment-type buttons. AttachmentsMenu only hands pieces of an AttachmentsMenuVs and the
 * callbacks to the private section composables, and each section draws nothing when its list is
 * empty or all of its flags are false. No click is handled here: every chip, row and button calls
 * the callback it was given, and a recent chip passes back its own RecentVs.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.attachments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.component.menu.MenuHeader
import com.evrilin.design.component.outlinediconbutton.OutlinedIconButton
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.ParcelableImmutableList
import com.evrilin.design.compose.component.Chip
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.ui.livechat.common.presentation.theme.InstagramLiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme

/**
 * The caller's modifier is applied only to the outer Column, so the sections always size
 * themselves against that column's width.
 */
@Composable
fun AttachmentsMenu(
    modifier: Modifier = Modifier,
    state: AttachmentsMenuVs,
    onRecentClick: (RecentVs) -> Unit,
    onMessageTemplatesClick: () -> Unit,
    onFlowsClick: () -> Unit,
    onCannedResponsesClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onFileClick: () -> Unit,
    onAudioClick: () -> Unit,
    onLocationClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Sections are stacked in a fixed order, and a divider follows the recents and actions
    // sections only when they are shown, so the attachment grid is never followed by one.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        MenuHeader(
            title = stringResource(R.string.attachments_menu_title),
            onCloseClick = onCloseClick,
        )
        Recents(state.recents, onRecentClick)
        OtherActions(
            state.messageTemplatesAllowed,
            state.flowsAllowed,
            state.cannedResponsesAllowed,
            onMessageTemplatesClick,
            onFlowsClick,
            onCannedResponsesClick,
        )
        Attachments(
            state.photoAllowed,
            state.fileAllowed,
            state.audioAllowed,
            state.locationAllowed,
            onPhotoClick,
            onFileClick,
            onAudioClick,
            onLocationClick,
        )
    }
}

@Composable
private fun ColumnScope.Recents(
    recents: ImmutableList<RecentVs>,
    onRecentClick: (RecentVs) -> Unit,
) {
    // With an empty list the title, the chip row and the divider are all skipped, and the menu
    // starts straight with the actions section.
    if (recents.isNotEmpty()) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            text = stringResource(R.string.attachments_menu_recents_title),
            style = EvriLinTheme.typography.caption,
            color = EvriLinTheme.colorPalettes.neutral400,
        )

        // Measured width of the row; each chip may take at most half of it
        val containerWidth = remember { mutableStateOf(0.dp) }
        // Layout reports the row size in pixels, so the density is needed to turn it into dp
        // before it is stored.
        val density = LocalDensity.current
        // The width is measured after both paddings, so it excludes the 12 dp side insets; for a
        // 384 dp parent it reads 360 dp and each chip is capped at 180 dp, its own 4 dp padding
        // included. Before the first layout the stored width is 0.dp, and the state write after
        // layout recomposes the chips with the real cap.
        FlowRow(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(bottom = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .onGloballyPositioned { containerWidth.value = with(density) { it.size.width.toDp() } },
        ) {
            // Each chip's lambda captures its own item, so the callback receives the RecentVs that
            // was tapped, not just an index.
            recents.forEach { vs ->
                RecentItem(
                    modifier = Modifier
                        .sizeIn(maxWidth = containerWidth.value / 2)
                        .padding(4.dp),
                    vs = vs,
                    background = LiveChatTheme.colors.chip.background,
                    border = LiveChatTheme.colors.chip.border,
                    icon = LiveChatTheme.colors.chip.icon,
                    onClick = { onRecentClick(vs) },
                )
            }
        }

        Divider(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Renders up to three full-width action rows, in the order message templates, flows, canned
 * responses, each shown only when its flag is true.
 */
@Composable
private fun ColumnScope.OtherActions(
    messageTemplatesAllowed: Boolean,
    flowsAllowed: Boolean,
    cannedResponsesAllowed: Boolean,
    onMessageTemplatesClick: () -> Unit,
    onFlowsClick: () -> Unit,
    onCannedResponsesClick: () -> Unit,
) {
    // When at least one action is allowed, the rows are framed by 8 dp spacers above and below and
    // closed by a divider; when none is allowed, no spacing or divider is added at all.
    if (messageTemplatesAllowed || flowsAllowed || cannedResponsesAllowed) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp),
        )

        if (messageTemplatesAllowed) {
            ActionItem(
                text = stringResource(R.string.attachments_menu_message_templates_title),
                iconRes = DesignR.drawable.ic_message_templates,
                onClick = onMessageTemplatesClick,
            )
        }

        if (flowsAllowed) {
            ActionItem(
                text = stringResource(R.string.attachments_menu_flows_title),
                iconRes = DesignR.drawable.ic_flow,
                onClick = onFlowsClick,
            )
        }

        if (cannedResponsesAllowed) {
            ActionItem(
                text = stringResource(R.string.attachments_menu_canned_responses_title),
                iconRes = DesignR.drawable.ic_canned_response,
                onClick = onCannedResponsesClick,
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp),
        )

        Divider(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Lays the allowed attachment types into a three-column grid in the order photo, file, location,
 * audio, which differs from the parameter order.
 */
@Composable
private fun ColumnScope.Attachments(
    photoAllowed: Boolean,
    fileAllowed: Boolean,
    audioAllowed: Boolean,
    locationAllowed: Boolean,
    onPhotoClick: () -> Unit,
    onFileClick: () -> Unit,
    onAudioClick: () -> Unit,
    onLocationClick: () -> Unit,
) {
    if (photoAllowed || fileAllowed || audioAllowed || locationAllowed) {
        // Items are added only for allowed types, so they pack from the left without gaps; with
        // all four allowed, photo, file and location fill the first row and audio sits alone on
        // the second, and with only file and audio they share one row.
        LazyVerticalGrid(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            columns = GridCells.Fixed(3),
        ) {
            if (photoAllowed) {
                item {
                    OutlinedIconButton(
                        modifier = Modifier.padding(6.dp),
                        icon = DesignR.drawable.ic_image,
                        text = stringResource(R.string.attachment_type_image),
                        iconTint = LiveChatTheme.colors.accentIcon,
                        onClick = onPhotoClick,
                    )
                }
            }

            if (fileAllowed) {
                item {
                    OutlinedIconButton(
                        modifier = Modifier.padding(6.dp),
                        icon = DesignR.drawable.ic_attach,
                        text = stringResource(R.string.attachment_type_file),
                        iconTint = LiveChatTheme.colors.accentIcon,
                        onClick = onFileClick,
                    )
                }
            }

            if (locationAllowed) {
                item {
                    OutlinedIconButton(
                        modifier = Modifier.padding(6.dp),
                        icon = DesignR.drawable.ic_location,
                        text = stringResource(R.string.attachment_type_location),
                        iconTint = LiveChatTheme.colors.accentIcon,
                        onClick = onLocationClick,
                    )
                }
            }

            if (audioAllowed) {
                item {
                    OutlinedIconButton(
                        modifier = Modifier.padding(6.dp),
                        icon = DesignR.drawable.ic_mic,
                        text = stringResource(R.string.attachment_type_audio),
                        iconTint = LiveChatTheme.colors.accentIcon,
                        onClick = onAudioClick,
                    )
                }
            }
        }
    }
}

/**
 * Draws one recent entry as a single-line chip whose icon is picked from the entry's subtype,
 * using the same icons as the matching action rows.
 */
@Composable
private fun RecentItem(
    modifier: Modifier = Modifier,
    vs: RecentVs,
    background: Color,
    border: Color,
    icon: Color,
    onClick: () -> Unit,
) {
    // The when is used as an expression with no else branch, so each new RecentVs subtype must get
    // a branch here or the code will not compile.
    val iconRes = when (vs) {
        is RecentVs.CannedResponse -> DesignR.drawable.ic_canned_response
        is RecentVs.Flow -> DesignR.drawable.ic_flow
        is RecentVs.MessageTemplate -> DesignR.drawable.ic_message_templates
    }
    // The icon colour is used for the title too, so the chip text and icon always match;
    // singleLine keeps a long title inside the width cap set by the caller.
    Chip(
        modifier = modifier,
        text = vs.title,
        icon = painterResource(iconRes),
        iconTint = icon,
        titleTint = icon,
        border = BorderStroke(1.dp, border),
        background = background,
        singleLine = true,
        onClick = onClick,
    )
}

/**
 * Draws one clickable full-width row with a leading icon and a title; the text doubles as the
 * icon's content description.
 */
@Composable
private fun ActionItem(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    // The interaction source is remembered so press state stays with the row across recompositions
    // instead of being reset each time.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding comes before clickable in the chain, so the 4 dp above and below each row is outside
    // the touch area and the bounded ripple, which uses the theme's accent ripple colour.
    ListItem(
        modifier = modifier
            .padding(vertical = 4.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    color = LiveChatTheme.colors.accentRipple,
                ),
                onClick = onClick,
            ),
        contentLeft = { m ->
            Icon(
                painter = painterResource(iconRes),
                contentDescription = text,
                modifier = m.padding(end = 16.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        title = text.toTextValueChars(),
    )
}

/**
 * The preview uses an empty recents list, so the recents section is hidden, and sets every flag
 * true, showing all three action rows and all four attachment buttons under the Instagram chat
 * colours.
 */
@Preview
@Composable
fun AttachmentsMenuPreview() {
    LiveChatTheme(
        colors = InstagramLiveChatColors,
    ) {
        AttachmentsMenu(
            state = AttachmentsMenuVs(
                recents = ParcelableImmutableList(emptyList()),
                messageTemplatesAllowed = true,
                flowsAllowed = true,
                cannedResponsesAllowed = true,
                photoAllowed = true,
                fileAllowed = true,
                audioAllowed = true,
                locationAllowed = true,
            ),
            onRecentClick = {},
            onMessageTemplatesClick = {},
            onFlowsClick = {},
            onCannedResponsesClick = {},
            onPhotoClick = {},
            onFileClick = {},
            onAudioClick = {},
            onLocationClick = {},
            onCloseClick = {},
        )
    }
}
