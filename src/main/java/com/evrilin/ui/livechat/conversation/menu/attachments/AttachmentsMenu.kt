/*
 * Renders the live chat attachments menu from a MessageListBottomSheetVs.AttachmentsMenu state as
 * one column: a header, recent shortcut chips, a list of other actions and a grid of attachment
 * types. Each section is a ColumnScope extension that reads only its own flags. A section renders
 * nothing, not even its spacer or divider, when none of its flags are set. Every click is passed
 * on to a method reference on AttachmentsMenuCallbacks. Apart from the measured row width in
 * Recents, these composables keep no state of their own. RecentItem and ActionItem are the shared
 * leaf rows.
 */
package com.evrilin.ui.livechat.conversation.menu.attachments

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.Chip
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.component.outlinediconbutton.OutlinedIconButton
import com.evrilin.ui.livechat.common.presentation.theme.InstagramLiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListBottomSheetVs

/**
 * Entry point; the order of the children below is the on-screen order from top to bottom, so
 * reordering these calls reorders the menu.
 */
@Composable
fun AttachmentsMenu(
    modifier: Modifier = Modifier,
    state: MessageListBottomSheetVs.AttachmentsMenu,
    callbacks: AttachmentsMenuCallbacks,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MenuHeader(
            title = stringResource(id = R.string.attachments_menu_title),
            onCloseClick = callbacks::onCloseMenuClick
        )
        // Recents draws nothing for an empty list, so the action section then sits directly under
        // the header.
        Recents(recents = state.recents, onRecentClick = callbacks::onRecentClick)
        OtherActions(
            messageTemplatesAllowed = state.messageTemplatesAllowed,
            flowsAllowed = state.flowsAllowed,
            cannedResponsesAllowed = state.cannedResponsesAllowed,
            onMessageTemplatesClick = callbacks::onMessageTemplatesClick,
            onFlowsClick = callbacks::onFlowsClick,
            onCannedResponsesClick = callbacks::onCannedResponsesClick
        )
        Attachments(
            photoAllowed = state.photoAllowed,
            fileAllowed = state.fileAllowed,
            audioAllowed = state.audioAllowed,
            locationAllowed = state.locationAllowed,
            onPhotoClick = callbacks::onPhotoClick,
            onFileClick = callbacks::onFileClick,
            onAudioClick = callbacks::onAudioClick,
            onLocationClick = callbacks::onLocationClick
        )
    }
}

/**
 * Draws a caption, a wrapping row of chips and a closing divider, all skipped when recents is
 * empty.
 */
@Composable
private fun ColumnScope.Recents(
    recents: ImmutableList<RecentVs>,
    onRecentClick: (RecentVs) -> Unit
) {
    if (recents.isNotEmpty()) {

        // Row width, used to limit each chip to half of it
        var containerWidth by remember { mutableStateOf(0.dp) }

        // The density scope supplies the toDp conversion used in onGloballyPositioned below.
        with(LocalDensity.current) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                text = stringResource(id = R.string.attachments_menu_recents_title),
                color = EvriLinTheme.colorPalettes.neutral400,
                style = EvriLinTheme.typography.caption
            )
            // After layout, onGloballyPositioned stores this row's width, which triggers
            // recomposition with the new limit. On the first composition containerWidth is still
            // 0.dp, so chips get a zero max width until the first measurement lands. The row sits
            // inside 12dp horizontal padding, so on a 360dp-wide sheet containerWidth is 336dp and
            // each chip is capped at 168dp. Because sizeIn comes before padding, that cap includes
            // the chip's own 4dp padding.
            FlowRow(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 12.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onGloballyPositioned { containerWidth = it.size.width.toDp() },
                content = {
                    recents.forEach { vs ->
                        RecentItem(
                            modifier = Modifier
                                .sizeIn(maxWidth = containerWidth.div(2))
                                .padding(4.dp),
                            vs = vs,
                            background = LiveChatTheme.colors.chip.background,
                            border = LiveChatTheme.colors.chip.border,
                            icon = LiveChatTheme.colors.chip.icon,
                            onClick = { onRecentClick(vs) }
                        )
                    }
                }
            )
            // Separates the recents from whichever section follows.
            Divider(modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Shows one tappable row for each allowed action, in a fixed order: templates, flows, canned
 * responses.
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
    // The outer check keeps the spacers and divider from appearing when all three actions are
    // disallowed.
    if (messageTemplatesAllowed || flowsAllowed || cannedResponsesAllowed) {
        // Together with the spacer at the end, this gives the list 8dp of breathing room above and
        // below.
        Spacer(Modifier.fillMaxWidth().height(8.dp))
        if (messageTemplatesAllowed) {
            ActionItem(
                text = stringResource(id = R.string.attachments_menu_message_templates_title),
                iconRes = DesignR.drawable.ic_message_templates,
                onClick = onMessageTemplatesClick
            )
        }
        if (flowsAllowed) {
            ActionItem(
                text = stringResource(id = R.string.attachments_menu_flows_title),
                iconRes = DesignR.drawable.ic_flow,
                onClick = onFlowsClick
            )
        }
        if (cannedResponsesAllowed) {
            ActionItem(
                text = stringResource(id = R.string.attachments_menu_canned_responses_title),
                iconRes = DesignR.drawable.ic_canned_response,
                onClick = onCannedResponsesClick
            )
        }
        Spacer(Modifier.fillMaxWidth().height(8.dp))
        Divider(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Lays out the allowed attachment types in a three-column grid, skipping the grid entirely when
 * none are allowed.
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
        // The columns are fixed at three. With all four types allowed, the fourth item (audio)
        // wraps alone onto a second row. With three or fewer, everything fits in one row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            content = {
                if (photoAllowed) {
                    // Items are added in the order photo, file, location, audio, which differs
                    // from the parameter order. Any disallowed type simply shifts the later ones
                    // left.
                    item {
                        OutlinedIconButton(
                            modifier = Modifier.padding(6.dp),
                            icon = DesignR.drawable.ic_image,
                            iconTint = LiveChatTheme.colors.accentIcon,
                            text = stringResource(id = R.string.attachment_type_image),
                            onClick = onPhotoClick
                        )
                    }
                }
                if (fileAllowed) {
                    item {
                        OutlinedIconButton(
                            modifier = Modifier.padding(6.dp),
                            icon = DesignR.drawable.ic_attach,
                            iconTint = LiveChatTheme.colors.accentIcon,
                            text = stringResource(id = R.string.attachment_type_file),
                            onClick = onFileClick
                        )
                    }
                }
                if (locationAllowed) {
                    // Location is placed before audio here, so on-screen it takes the third cell
                    // of the first row.
                    item {
                        OutlinedIconButton(
                            modifier = Modifier.padding(6.dp),
                            icon = DesignR.drawable.ic_location,
                            iconTint = LiveChatTheme.colors.accentIcon,
                            text = stringResource(id = R.string.attachment_type_location),
                            onClick = onLocationClick
                        )
                    }
                }
                if (audioAllowed) {
                    item {
                        OutlinedIconButton(
                            modifier = Modifier.padding(6.dp),
                            icon = DesignR.drawable.ic_mic,
                            iconTint = LiveChatTheme.colors.accentIcon,
                            text = stringResource(id = R.string.attachment_type_audio),
                            onClick = onAudioClick
                        )
                    }
                }
            }
        )
    }
}

@Preview
@Composable
fun AttachmentsMenuPreview() {
    LiveChatTheme(colors = InstagramLiveChatColors) {
    }
}

/**
 * Draws one recent entry as a chip whose icon is chosen by the entry's subtype.
 */
@Composable
private fun RecentItem(
    modifier: Modifier = Modifier,
    vs: RecentVs,
    background: Color,
    border: Color,
    icon: Color,
    onClick: () -> Unit
) {
    // Because the when has no else branch, any new RecentVs subtype must get an icon branch here
    // before this compiles. The icons match the ones OtherActions uses, so a recent looks like its
    // action row.
    val iconRes = when (vs) {
        is RecentVs.MessageTemplate -> DesignR.drawable.ic_message_templates
        is RecentVs.Flow -> DesignR.drawable.ic_flow
        is RecentVs.CannedResponse -> DesignR.drawable.ic_canned_response
    }

    // The single icon colour tints both the leading icon and the text. singleLine keeps long
    // titles on one line within the half-width cap set by Recents.
    Chip(
        modifier = modifier,
        leftIcon = painterResource(id = iconRes),
        leftIconTint = icon,
        backgroundColor = background,
        text = vs.title,
        border = BorderStroke(1.dp, border),
        contentColor = icon,
        singleLine = true,
        onClick = onClick
    )
}

/**
 * Draws a full-width, tappable list row with a leading icon; OtherActions uses it for each action.
 */
@Composable
private fun ActionItem(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source survives recompositions and an in-progress ripple
    // is not reset.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here. padding comes before clickable, so the 4dp vertical margins sit
    // outside the touch target and the bounded ripple. The icon's contentDescription repeats the
    // row text, so accessibility services read the same label for the icon and the title.
    ListItem(
        modifier = modifier
            .padding(vertical = 4.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    color = LiveChatTheme.colors.accentRipple
                ),
                onClick = onClick
            ),
        contentLeft = { leftIconModifier ->
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = text,
                modifier = leftIconModifier.padding(end = 16.dp),
                tint = EvriLinTheme.colorPalettes.neutral400
            )
        },
        contentRight = null,
        title = text.toTextValueChars(),
    )
}
