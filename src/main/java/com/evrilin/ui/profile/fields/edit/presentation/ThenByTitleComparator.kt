/*
 * Orders items with a given comparator and falls back to case-insensitive title order when that
 * comparator reports a tie.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.base.domain.bo.CufSortable

private class ThenByTitleComparator<T>(private val thenBy: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val comparing = thenBy.compare(a, b)
        return if (comparing != 0) comparing
        else {
            // On a tie both items are cast to CufSortable, so T must implement it; for example,
            // "beta" against "Alpha" compares "beta" with "alpha" and gives a positive result.
            compareValues(
                (a as CufSortable).title.lowercase(),
                (b as CufSortable).title.lowercase()
            )
        }
    }
}
