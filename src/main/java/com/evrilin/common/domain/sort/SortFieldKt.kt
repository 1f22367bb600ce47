/*
 * Maps sort fields to their starting order, to and from a prefs string, and to popup menu items
 * whose icons show the current order.
 */
package com.evrilin.common.domain.sort

import androidx.annotation.DrawableRes
import com.evrilin.common.presentation.menu.PopupListMenuItemVs
import com.evrilin.design.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource

/**
 * Name and kind start ascending; both dates start descending.
 */
fun SortBy.default_(): SortField =
    with(SortField) {
        when (this@default_) {
            SortBy.NAME -> asc()
            SortBy.DATE_LAST_USED -> desc()
            SortBy.DATE_ADDED -> desc()
            SortBy.KIND -> asc()
        }
    }

/**
 * Format is by-value, dash, order-value, e.g. DATE_ADDED descending gives "2-1"; fromPrefsString
 * reads it back, so the enum values must stay stable.
 */
@Suppress("MemberVisibilityCanBePrivate")
fun SortField.toPrefsString() = "${by.value}-${order.value}"

/**
 * Null or dash-less text yields default; otherwise the text is split at its first dash and each
 * side is parsed, so a non-number makes toInt throw and an unknown number makes of throw.
 */
fun SortField.Companion.fromPrefsString(str: String?, default: SortField) =
    when (val idx = str?.indexOf("-") ?: -1) {
        -1 -> default
        else -> {
            val order = str!!.substring(idx + 1).toInt().let(SortOrder::of)
            val by = str.substring(0, idx).toInt().let(SortBy::of)
            when (order) {
                SortOrder.ASC -> by.asc()
                SortOrder.DESC -> by.desc()
            }
        }
    }

/**
 * Only the entry for the active field gets a tick and an order icon; every entry's id is the enum
 * name.
 */
fun SortBy.toMenuItemVs(sortField: SortField): PopupListMenuItemVs =
    when {
        sortField.by == this -> PopupListMenuItemVs(
            id = name,
            value = this,
            label = toMenuItemName(),
            leadingIcon = R.drawable.ic_tick,
            trailingIcon = sortField.toMenuItemIcon()
        )
        else -> PopupListMenuItemVs(
            id = name,
            value = this,
            label = toMenuItemName()
        )
    }

fun SortBy.toMenuItemName(): TextValue.Resource {
    val id: Int = when (this) {
        SortBy.NAME -> com.evrilin.R.string.menu_sort_by_name
        SortBy.DATE_LAST_USED -> com.evrilin.R.string.menu_sort_by_data_last_used
        SortBy.DATE_ADDED -> com.evrilin.R.string.menu_sort_by_data_added
        SortBy.KIND -> com.evrilin.R.string.menu_sort_by_kind
    }
    return id.toTextValueResource()
}

/**
 * The down chevron marks each field's starting order from default_ (ascending for name and kind,
 * descending for dates) and the up chevron marks the reversed one.
 */
@DrawableRes
private fun SortField.toMenuItemIcon(): Int =
    when (by) {
        SortBy.NAME, SortBy.KIND -> when (order) {
            SortOrder.ASC -> R.drawable.ic_chevron_down
            SortOrder.DESC -> R.drawable.ic_chevron_up
        }
        SortBy.DATE_LAST_USED, SortBy.DATE_ADDED -> when (order) {
            SortOrder.ASC -> R.drawable.ic_chevron_up
            SortOrder.DESC -> R.drawable.ic_chevron_down
        }
    }

/** The order a field starts with when picked; see [default_]. */
fun SortBy.default(): SortField = default_()
