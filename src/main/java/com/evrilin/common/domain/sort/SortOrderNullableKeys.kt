@file:JvmName("SortOrderNullableKeys")

package com.evrilin.common.domain.sort

/**
 * [orderBy] for key selectors that may give null (e.g. a last-used time that is unset): the
 * library's compareBy puts null keys first, and DESC reverses the whole order.
 */
@JvmName("orderByNullableSelector")
fun <T> orderBy(selector: (T) -> Comparable<*>?, order: SortOrder): Comparator<T> =
    when (order) {
        SortOrder.ASC -> compareBy(selector)
        SortOrder.DESC -> compareByDescending(selector)
    }
