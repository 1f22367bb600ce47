/*
 * Immutable state for one system chat row. The text fills the text view, and both flags default to
 * false, leaving the progress bar and the error icon off.
 */
package com.evrilin.ui.livechat2.presentation.items.system

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import com.evrilin.ui.livechat2.presentation.items.common.LiveChatMessageVs

data class SystemItemVs(
    override val id: String,
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val text: TextValue,
    val showLoader:Boolean = false,
    val showError:Boolean = false
) : ItemVs, LiveChatMessageVs
