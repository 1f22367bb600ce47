/*
 * Immutable state for one account row in the navigation drawer; NavBarAccountItem reads it, and
 * the ItemVs2 id lets it sit in mixed item lists.
 */
package com.evrilin.ui.livechat.navbar.account

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.value.ImageValue
import com.evrilin.domain.entity.Page

/**
 * The id defaults from pageId. The default badgeColor, Color.TRANSPARENT, is 0, which the row
 * draws as a transparent badge.
 */
data class AccountItemVs(
    val pageId: Page.Id,
    override val id: String = pageId.asStringId(),
    val name: String,
    val avatar: ImageValue,
    @StringRes val badgeText: Int? = null,
    @ColorInt val badgeColor: Int = Color.TRANSPARENT,
    val conversationCount: Int = 0,
    val isMuted: Boolean = false,
    val isExpired: Boolean = false,
    val isSelected: Boolean = false,
    val isNeedToRefreshPermission: Boolean = false
) : ItemVs2
