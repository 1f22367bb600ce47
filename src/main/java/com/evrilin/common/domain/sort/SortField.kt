/*
 * Pairs a field with an order; with the private constructor, callers get instances from asc or
 * desc, and copy returns this instance when nothing changes.
 */
package com.evrilin.common.domain.sort

class SortField private constructor(val by: SortBy, val order: SortOrder) {
    fun copy(by: SortBy = this.by, order: SortOrder = this.order) =
        when {
            this.by == by && this.order == order -> this
            else -> SortField(by, order)
        }

    /**
     * Flips only the order, e.g. NAME ascending becomes NAME descending.
     */
    fun reverse() =
        when (order) {
            SortOrder.ASC -> by.desc()
            SortOrder.DESC -> by.asc()
        }

    companion object {
        fun SortBy.asc() = SortField(this, SortOrder.ASC)
        fun SortBy.desc() = SortField(this, SortOrder.DESC)
    }
}
