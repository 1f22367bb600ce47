package com.evrilin.common.presentation.page

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.evrilin.R
import com.evrilin.domain.entity.Page

/**
 * The plan badge of a page row in the live chat nav bar (AccountItemVs.badgeText / badgeColor,
 * which NavBarAccountItem draws with colorResource). Same labels as Page.ProStatus.toBadge():
 * Expired gets no badge, Unknown the same as Free.
 */
@StringRes
fun Page.toIconBadgeText(): Int? = when (proStatus) {
    Page.ProStatus.Pro -> R.string.account_label_pro
    Page.ProStatus.Free,
    is Page.ProStatus.Unknown -> R.string.account_label_free
    Page.ProStatus.Expired -> null
}

/**
 * The badge's background colour resource: the pro colour for Pro pages, the free colour otherwise
 * (a page without a badge never shows it).
 */
@ColorRes
fun Page.toIconBadgeColor(): Int = when (proStatus) {
    Page.ProStatus.Pro -> R.color.evrilin_pro
    else -> R.color.evrilin_free
}
