/*
 * Fields a list can be sorted by, each with a numeric value stored in prefs strings; of throws on
 * unknown values.
 */
package com.evrilin.common.domain.sort

import com.evrilin.kotlin.ex.throwArgumentEx

enum class SortBy(val value: Int) {
    NAME(0), DATE_LAST_USED(1), DATE_ADDED(2), KIND(3);

    companion object {
        fun of(value: Int): SortBy =
            values().firstOrNull { it.value == value }
                ?: throwArgumentEx("Invalid value [$value] to parse 'sort by' from")
    }
}
