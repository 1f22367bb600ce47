/*
 * Builds the chat attachments menu as one column: a header with a close action, then recent items,
 * then action rows, then a grid of attachment buttons. AttachmentsMenu takes the recents list and
 * allow-flags from AttachmentsMenuVs and hands each group to its own private section. Each section
 * draws nothing when its list is empty or all its flags are false, so a hidden group leaves no
 * spacers or divider behind. Clicks go straight out through the callbacks; the only state held
 * here is the measured row width in Recents and one remembered interaction source per action row.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.attachments

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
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
import com.evrilin.design.compose.ParcelableImmutableList
import com.evrilin.design.compose.component.Chip
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.component.outlinediconbutton.OutlinedIconButton
import com.evrilin.ui.livechat2.presentation.theme.InstagramLiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme

/**
 * Stateless entry point: every visible choice comes from state, and every click is forwarded
 * unchanged to the matching callback, so the caller owns all behavior and dismissal.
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
    // The sections stack from the top in a fixed order: header, recents, actions, attachments.
    // Each section adds its own dividers, so reordering them also moves the separators.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MenuHeader(
            title = stringResource(R.string.attachments_menu_title),
            onCloseClick = onCloseClick
        )
        Recents(
            list = state.recents,
            onRecentClick = onRecentClick
        )
        OtherActions(
            messageTemplatesAllowed = state.messageTemplatesAllowed,
            flowsAllowed = state.flowsAllowed,
            cannedResponsesAllowed = state.cannedResponsesAllowed,
            onMessageTemplatesClick = onMessageTemplatesClick,
            onFlowsClick = onFlowsClick,
            onCannedResponsesClick = onCannedResponsesClick,
        )
        Attachments(
            photoAllowed = state.photoAllowed,
            fileAllowed = state.fileAllowed,
            audioAllowed = state.audioAllowed,
            locationAllowed = state.locationAllowed,
            onPhotoClick = onPhotoClick,
            onFileClick = onFileClick,
            onAudioClick = onAudioClick,
            onLocationClick = onLocationClick,
        )
    }
}

/**
 * FlowRow needs the experimental layout opt-in. The ColumnScope receiver limits this section to
 * being called inside the menu's Column.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ColumnScope.Recents(
    list: ImmutableList<RecentVs>,
    onRecentClick: (RecentVs) -> Unit
) {
    // With an empty list, neither the caption, the chips nor the trailing divider are emitted, so
    // the menu goes straight from the header to the next section.
    if (list.isNotEmpty()) {
        Text(
            text = stringResource(R.string.attachments_menu_recents_title),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.caption,
        )
        // Layout reports sizes in pixels, so the density is needed to turn the measured width into
        // dp before halving it.
        val density = LocalDensity.current
        // Measured row width; each recent chip is capped at half of it
        var containerWidth by remember { mutableStateOf(0.dp) }
        FlowRow(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(bottom = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .onGloballyPositioned {
                    // This runs after layout, so in the first frame containerWidth is still 0.dp
                    // and every chip is capped at zero width. The state write then triggers a
                    // recomposition with the real width. For example, 360 px at density 2 gives
                    // 180.dp, so each chip is capped at 90.dp.
                    containerWidth = with(density) {
                        it.size.width.toDp()
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            // sizeIn comes before padding, so the 4.dp padding on each side counts toward the
            // half-width cap. With a 90.dp cap, the chip itself gets at most 82.dp.
            list.forEach { vs ->
                RecentItem(
                    modifier = Modifier
                        .sizeIn(maxWidth = containerWidth / 2f)
                        .padding(4.dp),
                    state = vs,
                    backgroundColor = LiveChatTheme.colors.chip.background,
                    borderColor = LiveChatTheme.colors.chip.border,
                    iconTint = LiveChatTheme.colors.chip.icon,
                    onClick = { onRecentClick(vs) }
                )
            }
        }
        Divider(
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Shows up to three list rows for features the state allows, framed by 8.dp spacers and a divider.
 */
@Composable
private fun ColumnScope.OtherActions(
    messageTemplatesAllowed: Boolean,
    flowsAllowed: Boolean,
    cannedResponsesAllowed: Boolean,
    onMessageTemplatesClick: () -> Unit,
    onFlowsClick: () -> Unit,
    onCannedResponsesClick: () -> Unit
) {
    // The surrounding spacers and divider are emitted only when at least one row will appear. This
    // avoids an empty 16.dp band and a stray line when all three flags are false.
    if (messageTemplatesAllowed || flowsAllowed || cannedResponsesAllowed) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )
        // Rows always appear in this order: message templates, flows, canned responses. Disabled
        // ones are skipped without leaving gaps.
        if (messageTemplatesAllowed) {
            ActionItem(
                text = stringResource(R.string.attachments_menu_message_templates_title),
                iconRes = DesignR.drawable.ic_message_templates,
                onClick = onMessageTemplatesClick
            )
        }
        if (flowsAllowed) {
            ActionItem(
                text = stringResource(R.string.attachments_menu_flows_title),
                iconRes = DesignR.drawable.ic_flow,
                onClick = onFlowsClick
            )
        }
        if (cannedResponsesAllowed) {
            ActionItem(
                text = stringResource(R.string.attachments_menu_canned_responses_title),
                iconRes = DesignR.drawable.ic_canned_response,
                onClick = onCannedResponsesClick
            )
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )
        Divider(
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Shows the allowed attachment types as outlined icon buttons in a three-column grid. Nothing is
 * emitted when all four flags are false.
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
    onLocationClick: () -> Unit
) {
    if (photoAllowed || fileAllowed || audioAllowed || locationAllowed) {
        // With three fixed columns and all four types allowed, the fourth button wraps alone onto
        // a second row. Buttons fill the columns in the order the items are declared below.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {
            if (photoAllowed) {
                item {
                    // Each button gets 6.dp of padding inside the grid's 10.dp outer padding,
                    // which gives the spacing between neighboring buttons.
                    val modifier = Modifier.padding(6.dp)
                    OutlinedIconButton(
                        modifier = modifier,
                        icon = R.drawable.ic_image,
                        iconTint = LiveChatTheme.colors.accentIcon,
                        text = stringResource(R.string.attachment_type_image),
                        onClick = onPhotoClick
                    )
                }
            }
            if (fileAllowed) {
                item {
                    val modifier = Modifier.padding(6.dp)
                    OutlinedIconButton(
                        modifier = modifier,
                        icon = R.drawable.ic_file,
                        iconTint = LiveChatTheme.colors.accentIcon,
                        text = stringResource(R.string.attachment_type_file),
                        onClick = onFileClick
                    )
                }
            }
            // Location is declared before audio even though the parameters list audio first, so
            // location takes the third column and audio the next row.
            if (locationAllowed) {
                item {
                    val modifier = Modifier.padding(6.dp)
                    OutlinedIconButton(
                        modifier = modifier,
                        icon = DesignR.drawable.ic_location,
                        iconTint = LiveChatTheme.colors.accentIcon,
                        text = stringResource(R.string.attachment_type_location),
                        onClick = onLocationClick
                    )
                }
            }
            if (audioAllowed) {
                item {
                    val modifier = Modifier.padding(6.dp)
                    OutlinedIconButton(
                        modifier = modifier,
                        icon = DesignR.drawable.ic_mic,
                        iconTint = LiveChatTheme.colors.accentIcon,
                        text = stringResource(R.string.attachment_type_audio),
                        onClick = onAudioClick
                    )
                }
            }
        }
    }
}

/**
 * Draws one recent entry as a bordered chip whose icon depends on the kind of entry and whose
 * label is its title.
 */
@Composable
private fun RecentItem(
    modifier: Modifier = Modifier,
    state: RecentVs,
    backgroundColor: Color,
    borderColor: Color,
    iconTint: Color,
    onClick: () -> Unit
) {
    // The when is used as a value with no else branch, so it compiles only while these three cases
    // cover RecentVs. Adding a new kind forces an icon choice here.
    val iconRes = when (state) {
        is RecentVs.MessageTemplate -> DesignR.drawable.ic_message_templates
        is RecentVs.Flow -> DesignR.drawable.ic_flow
        is RecentVs.CannedResponse -> DesignR.drawable.ic_canned_response
    }
    // The same iconTint color is passed both as the icon tint and as content. The 1.dp border uses
    // the caller's border color.
    Chip(
        modifier = modifier,
        icon = painterResource(iconRes),
        iconTint = iconTint,
        background = backgroundColor,
        text = state.title,
        border = BorderStroke(1.dp, borderColor),
        content = iconTint,
        fullWidth = true,
        onClick = onClick
    )
}

/**
 * Draws a full-width clickable list row with a tinted leading icon and a text title.
 */
@Composable
private fun ActionItem(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source, and with it any ongoing press state, survives
    // recomposition of the row.
    val interactionSource = remember { MutableInteractionSource() }
    // padding comes before clickable in the chain, so the 4.dp vertical padding lies outside the
    // touch and ripple area. The bounded ripple stays inside the row's own bounds.
    ListItem(
        modifier = modifier
            .padding(vertical = 4.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = true, color = LiveChatTheme.colors.accentRipple),
                onClick = onClick
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(iconRes),
                contentDescription = text,
                modifier = leftModifier.padding(end = 16.dp),
                tint = EvriLinTheme.colorPalettes.neutral400
            )
        },
        title = text.toTextValueChars()
    )
}

/**
 * The preview passes an empty recents list with every flag true, so it shows the header, all three
 * action rows and all four attachment buttons, but no recents section.
 */
@Preview
@Composable
fun AttachmentsMenuPreview() {
    // Wrapped in LiveChatTheme because the sections read chip, accent icon and ripple colors from
    // LiveChatTheme.colors.
    LiveChatTheme(InstagramLiveChatColors) {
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
            onCloseClick = {}
        )
    }
}
