/*
 * Holds the menu's display state: selected and total subscriber text, an optional subtitle that
 * defaults to null, and the item list.
 */
package com.evrilin.ui.audience.bulk.presentation.menu

import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.value.TextValue

data class BulkActionsMenuState(
    val selectedSubscribers: TextValue,
    val allSubscribers: TextValue,
    val subtitle: TextValue? = null,
    val items: List<TextWithIconItemVs>
)
