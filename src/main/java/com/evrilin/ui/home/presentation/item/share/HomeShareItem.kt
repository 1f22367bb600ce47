/*
 * Renders a home-screen card for sharing links through connected channels, or a prompt to connect
 * one when none are connected. HomeShareItem chooses the branch, and the content branch stacks a
 * header with a share button, a divider and a row of connected-channel icons. User actions leave
 * only through HomeShareCallbacks: tapping the share button reports onShareMenuClick and opens a
 * menu of per-channel links, and picking an entry reports its channel and link through
 * onShareChannelClick. Whether the menu is open is held in remembered state inside Header, so
 * callers neither see nor control it.
 */
package com.evrilin.ui.home.presentation.item.share

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.evrilin.R
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.common.ImmutableHolder
import com.evrilin.design.compose.component.IconStack
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.domain.entity.ChannelId

@Composable
fun HomeShareItem(
    modifier: Modifier = Modifier,
    state: HomeShareItemVs,
    callbacks: HomeShareCallbacks,
) {
    // The branch depends only on channelIcons. A state that has links but no icons still shows the
    // empty prompt, and a state with icons but an empty links map shows the card with a menu that
    // has no entries.
    if (state.channelIcons.isEmpty()) {
        // Only onConnectNewChannelClick is wired here, because the empty layout has no share
        // button or menu.
        Empty(modifier = modifier, onConnectNewChannelClick = callbacks::onConnectNewChannelClick)
    } else {
        Content(
            modifier = modifier,
            state = state,
            onShareMenuClick = callbacks::onShareMenuClick,
            onShareChannelClick = callbacks::onShareChannelClick
        )
    }
}

@Composable
private fun Empty(
    modifier: Modifier = Modifier,
    onConnectNewChannelClick: () -> Unit
) {
    // Fixed side insets of 32dp keep the centred title and button away from the card edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 32.dp, top = 24.dp, end = 32.dp, bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.home_tab_overview_empty_title),
            color = EvriLinTheme.colorPalettes.neutral400,
            textAlign = TextAlign.Center,
            style = EvriLinTheme.typography.body2,
        )

        Spacer(modifier = Modifier.height(24.dp))
        // The button is always shown as enabled, and each tap goes straight to
        // onConnectNewChannelClick.
        TextButton2(
            text = stringResource(id = R.string.home_tab_overview_empty_button_title),
            state = TextButtonState.Enabled,
            variant = VariantDefaults(ColorSchemePalette.Blue()).Primary(),
            size = Size.LARGE,
            onClick = onConnectNewChannelClick
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    state: HomeShareItemVs,
    onShareMenuClick: () -> Unit,
    onShareChannelClick: (ChannelId, String) -> Unit
) {
    // Clipping comes before the border and padding, so the content is cut to the same 12dp rounded
    // corners that the border draws. The padding sits inside the border, and the end padding of 0
    // is offset by the 4dp end padding on the icons row.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, EvriLinTheme.colorPalettes.neutral200, RoundedCornerShape(12.dp))
            .padding(start = 4.dp, top = 4.dp, end = 0.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The header gets its own 16dp horizontal padding on top of the column's 4dp start
        // padding.
        Header(
            modifier = Modifier.padding(horizontal = 16.dp),
            links = state.links,
            onShareMenuClick = onShareMenuClick,
            onShareChannelClick = onShareChannelClick
        )

        // Padding comes before the background, so the 1dp divider is inset 12dp from the start and
        // reaches the end edge.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(start = 12.dp)
                .background(EvriLinTheme.colorPalettes.neutral200)
        )

        // Only the icons are passed here; the links map is used by the header menu alone.
        ConnectedChannelsItem(
            modifier = Modifier.padding(end = 4.dp),
            icons = state.channelIcons
        )
    }
}

@Composable
private fun Header(
    modifier: Modifier = Modifier,
    links: ImmutableHolder<Map<ChannelId, String>>,
    onShareMenuClick: () -> Unit,
    onShareChannelClick: (ChannelId, String) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        // The weight of 1f gives the title all the free width, which pushes the share icon to the
        // end of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp),
            text = stringResource(id = R.string.action_share_link),
            color = EvriLinTheme.colorPalettes.neutral500,
            textAlign = TextAlign.Start,
            style = EvriLinTheme.typography.h6,
        )

        // The open flag survives recomposition through remember but resets when Header leaves
        // composition. It is set true by the icon tap and false by dismissal or by a menu
        // selection.
        var popupExpanded by remember { mutableStateOf(false) }
        // The menu and the icon share one parent Box. The menu stays in composition and is shown
        // or hidden through its expanded flag.
        Box {
            ContextMenu(
                expanded = popupExpanded,
                onDismissRequest = { popupExpanded = false },
                properties = PopupProperties(focusable = true),
            ) {
                // Selecting a channel closes the menu before reporting the click
                ShareMenuContent(links) { channel, link ->
                    popupExpanded = false
                    onShareChannelClick(channel, link)
                }
            }
            // The interaction source is remembered so that the ripple's press state stays tied to
            // the same source across recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            // Modifier order sets the touch area: size 40dp, then a circular clip so the bounded
            // ripple stays round, then clickable, then 8dp padding, so the glyph draws at 40 − 2×8
            // = 24dp inside the 40dp target. A tap opens the menu before calling onShareMenuClick,
            // so the menu opens whatever the callback does.
            Icon(
                painter = painterResource(com.evrilin.design.R.drawable.ic_share),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable(
                        onClick = {
                            popupExpanded = true
                            onShareMenuClick()
                        },
                        interactionSource = interactionSource,
                        indication = ripple(
                            bounded = true,
                            color = EvriLinTheme.colorPalettes.brandedBlue300
                        )
                    )
                    .padding(8.dp),
                tint = EvriLinTheme.colorPalettes.neutral400
            )
        }
    }
}

/**
 * Menu entries always appear in the fixed order Facebook, Instagram, Whatsapp, Telegram, TikTok.
 * An entry appears only when its key is in the map, and keys for any other ChannelId are ignored.
 * For example, the preview map has four keys, so it yields four entries and no TikTok.
 */
@Composable
private fun ColumnScope.ShareMenuContent(
    holder: ImmutableHolder<Map<ChannelId, String>>,
    onShareChannelClick: (ChannelId, String) -> Unit
) {
    // The map's values are non-null Strings, so ?.let skips an entry only when the key is absent.
    // An empty link string still produces a tappable entry.
    holder.item[ChannelId.Facebook]?.let { link ->
        ShareChannelItem(
            iconRes = com.evrilin.design.R.drawable.ic_messenger_channel_stroked,
            text = stringResource(id = R.string.channel_facebook),
            onClick = { onShareChannelClick(ChannelId.Facebook, link) }
        )
    }
    holder.item[ChannelId.Instagram]?.let { link ->
        ShareChannelItem(
            iconRes = com.evrilin.design.R.drawable.ic_instagram_channel_stroked,
            text = stringResource(id = R.string.channel_instagram),
            onClick = { onShareChannelClick(ChannelId.Instagram, link) },
        )
    }
    holder.item[ChannelId.Whatsapp]?.let { link ->
        ShareChannelItem(
            iconRes = com.evrilin.design.R.drawable.ic_whatsapp_channel_stroked,
            text = stringResource(id = R.string.channel_whatsapp),
            onClick = { onShareChannelClick(ChannelId.Whatsapp, link) },
        )
    }
    holder.item[ChannelId.Telegram]?.let { link ->
        ShareChannelItem(
            iconRes = com.evrilin.design.R.drawable.ic_telegram_channel_stroked,
            text = stringResource(id = R.string.channel_telegram),
            onClick = { onShareChannelClick(ChannelId.Telegram, link) },
        )
    }
    holder.item[ChannelId.TikTok]?.let { link ->
        ShareChannelItem(
            iconRes = com.evrilin.design.R.drawable.ic_tiktok_channel_stroked,
            text = stringResource(id = R.string.channel_tiktok),
            onClick = { onShareChannelClick(ChannelId.TikTok, link) },
        )
    }
}

/**
 * One menu row is built from an icon, a gap and a label. The same text is used as the visible
 * label and as the icon's content description.
 */
@Composable
private fun ShareChannelItem(
    modifier: Modifier = Modifier,
    iconRes: Int,
    text: String,
    onClick: () -> Unit
) {
    DropdownMenuItem(
        modifier = modifier,
        onClick = onClick,
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(iconRes),
            contentDescription = text,
            tint = EvriLinTheme.colorPalettes.neutral400,
        )
        // The 8dp spacer separates the 24dp icon from the label.
        Spacer(
            modifier = Modifier
                .width(8.dp)
                .fillMaxHeight(),
        )
        // The label has no weight or width limit, so it takes only the width it needs inside the
        // menu row.
        Text(
            text = text,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body2,
        )
    }
}

/**
 * The connected-channel icons are shown as the left content of a list item with a fixed title. The
 * value that ListItem passes into contentLeft is forwarded to IconStack together with the icons.
 */
@Composable
private fun ConnectedChannelsItem(
    modifier: Modifier = Modifier,
    icons: ImmutableList<ImageValue.Resource>
) {
    ListItem(
        modifier = modifier,
        contentLeft = {
            IconStack(it, icons)
        },
        title = R.string.home_tab_overview_connected_channels_title.toTextValueResource()
    )
}

/**
 * Renders both branches one above the other, with no-op callbacks.
 */
@Preview
@Composable
fun HomeShareItemPreview() {
    // Every callback is empty, so taps in the preview have no effect beyond the internal menu
    // state.
    val callbacks = object : HomeShareCallbacks {
        override fun onConnectNewChannelClick() {
        }

        override fun onShareMenuClick() {
        }

        override fun onShareChannelClick(channel: ChannelId, link: String) {
        }
    }
    EvriLinTheme {
        Column(
            modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
            horizontalAlignment = Alignment.Start,
        ) {
            // Two drawable IDs are converted with toImageValue, so the icon list is non-empty and
            // the content card shows. Its menu lists Facebook, Instagram, Whatsapp and Telegram.
            HomeShareItem(
                state = HomeShareItemVs(
                    channelIcons = listOf(
                        com.evrilin.design.R.drawable.ic_messenger_channel,
                        com.evrilin.design.R.drawable.ic_instagram_channel,
                    ).map { it.toImageValue() }.asImmutable(),
                    links = ImmutableHolder(
                        mapOf(
                            ChannelId.Facebook to "",
                            ChannelId.Instagram to "",
                            ChannelId.Whatsapp to "",
                            ChannelId.Telegram to "",
                        )
                    )
                ),
                callbacks = callbacks
            )

            // A 16dp gap separates the two previewed states.
            Spacer(modifier = Modifier.height(16.dp))

            // This uses the same four links but an empty icon list, so it renders the empty prompt
            // and the links go unused.
            HomeShareItem(
                state = HomeShareItemVs(
                    channelIcons = emptyList<ImageValue.Resource>().asImmutable(),
                    links = ImmutableHolder(
                        mapOf(
                            ChannelId.Facebook to "",
                            ChannelId.Instagram to "",
                            ChannelId.Whatsapp to "",
                            ChannelId.Telegram to "",
                        )
                    )
                ),
                callbacks = callbacks
            )
        }
    }
}
