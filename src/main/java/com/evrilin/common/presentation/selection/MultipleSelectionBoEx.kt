package com.evrilin.common.presentation.selection

import android.os.Parcelable
import app.selection.SelectionMode

// In INCLUDE mode the items are the selected ones; in EXCLUDE mode everything but the items is
// selected, out of total items.

operator fun <T : Parcelable> MultipleSelectionBo<T>.contains(item: T): Boolean = when (type) {
    SelectionMode.INCLUDE -> item in items
    SelectionMode.EXCLUDE -> item !in items
}

fun <T : Parcelable> MultipleSelectionBo<T>.selectedItemsCount(total: Int): Int = when (type) {
    SelectionMode.INCLUDE -> items.size
    SelectionMode.EXCLUDE -> (total - items.size).coerceAtLeast(0)
}

fun <T : Parcelable> MultipleSelectionBo<T>.isAnythingSelected(total: Int): Boolean = selectedItemsCount(total) > 0

fun <T : Parcelable> MultipleSelectionBo<T>.isEverythingSelected(total: Int): Boolean = when (type) {
    SelectionMode.INCLUDE -> total > 0 && items.size >= total
    SelectionMode.EXCLUDE -> items.isEmpty()
}
