/*
 * Holds the shared decorations and the three page-independent rows that PageSettingsViewModel
 * places around its per-page LC behavior row.
 */
@file:JvmName("PageSettingsViewModelKt")

package com.evrilin.ui.settings.base.presentation

import com.evrilin.common.presentation.itemwithdescription.ItemWithDescriptionVs
import com.evrilin.design.R
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource

/**
 * Combined with DOWN_SPACE_DECORATION under the LC behavior row, inset 16 at both ends.
 */
internal val PAGE_SETTINGS_SEPARATOR = LineDecoration(start = 16, end = 16)
internal val DOWN_SPACE_DECORATION = SpaceDecoration(down = 8)
/**
 * Private and used only by CLOSE_OPEN_CONVERSATION, giving that last row a gap of 8 above it.
 */
private val SETTINGS_TOP_SPACE_DECORATION = SpaceDecoration(top = 8)

/**
 * Icons come from the design module R imported here, while titles use the app's com.evrilin.R
 * strings. Each row has its own id string.
 */
internal val CHANNELS = ItemWithDescriptionVs(
    id = "channels",
    type = PageSettingsItemType.CHANNELS,
    title = com.evrilin.R.string.settings_item_channels.toTextValueResource(),
    icon = R.drawable.ic_settings.toImageValue(),
)

internal val NOTIFICATION = ItemWithDescriptionVs(
    id = "settings_page",
    type = PageSettingsItemType.NOTIFICATION,
    title = com.evrilin.R.string.settings_item_notifications.toTextValueResource(),
    icon = R.drawable.ic_notification.toImageValue(),
)

/**
 * The only constant row with its own decoration, which separates it from the LC behavior row
 * above.
 */
internal val CLOSE_OPEN_CONVERSATION = ItemWithDescriptionVs(
    id = "settings_close_conversations",
    type = PageSettingsItemType.CLOSE_OPEN_CONVERSATION,
    title = com.evrilin.R.string.settings_item_close_conversations.toTextValueResource(),
    icon = R.drawable.ic_close.toImageValue(),
    decoration = SETTINGS_TOP_SPACE_DECORATION,
)
