/*
 * Holds the display state of one account row in the navbar list: the page it stands for, its name
 * and avatar, a conversation count and status flags. The count defaults to 0, the flags to false,
 * and the list id is taken from pageId.
 */
package com.evrilin.ui.main.navbar.account

import androidx.annotation.StringRes
import com.evrilin.design.compose.component.lozenge.LozengeColors
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.value.ImageValue
import com.evrilin.domain.entity.Page

/**
 * Pass only pageId to get the page-based id; pass id as well to override it.
 */
data class AccountItemVs(
    val pageId: Page.Id,
    override val id: String = pageId.asStringId(),
    val name: String,
    val avatar: ImageValue,
    val conversationCount: Int = 0,
    val isMuted: Boolean = false,
    val isExpired: Boolean = false,
    val isSelected: Boolean = false,
    val isNeedToRefreshPermission: Boolean = false
) : ItemVs2 {
    /** A page's plan label (its text and lozenge colours), see Page.ProStatus.toBadge(). */
    data class Badge(
        @StringRes val text: Int,
        val colors: LozengeColors,
    )
}
