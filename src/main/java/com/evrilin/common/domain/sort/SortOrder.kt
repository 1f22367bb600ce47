/*
 * Ascending or descending order, with values 0 and 1 used in prefs strings; any other value
 * throws.
 */
package com.evrilin.common.domain.sort

import com.evrilin.kotlin.ex.throwArgumentEx

enum class SortOrder(val value: Int) {
    ASC(0), DESC(1);

    companion object {
        fun of(value: Int): SortOrder =
            when (value) {
                0 -> ASC
                1 -> DESC
                else -> throwArgumentEx("Invalid value [$value] to parse 'sort order' from")
            }
    }
}
