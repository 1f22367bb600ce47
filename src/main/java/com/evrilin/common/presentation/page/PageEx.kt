/*
 * Picks the image and the lozenge badge shown for a page's pro status; each when covers every
 * ProStatus case, so a new case must be added to both.
 */
package com.evrilin.common.presentation.page

import com.evrilin.design.R
import com.evrilin.design.compose.component.lozenge.LozengeColors
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.domain.entity.Page
import com.evrilin.ui.main.navbar.account.AccountItemVs

fun Page.toIconBadge(): ImageValue = when (proStatus) {
    Page.ProStatus.Pro -> R.drawable.ic_page_pro_label_medium.toImageValue()
    Page.ProStatus.Free,
    Page.ProStatus.Expired,
    is Page.ProStatus.Unknown -> R.drawable.ic_page_free_label_medium.toImageValue()
}

fun Page.ProStatus.toBadge(): AccountItemVs.Badge? = when (this) {
    Page.ProStatus.Free -> AccountItemVs.Badge(com.evrilin.R.string.account_label_free, LozengeColors.neutral)
    // Expired gives no lozenge here, while toIconBadge above gives it the free icon; Unknown falls
    // back to the free label.
    Page.ProStatus.Expired -> null
    Page.ProStatus.Pro -> AccountItemVs.Badge(com.evrilin.R.string.account_label_pro, LozengeColors.blue)
    is Page.ProStatus.Unknown -> AccountItemVs.Badge(com.evrilin.R.string.account_label_free, LozengeColors.neutral)
}
