package com.evrilin.common.domain.sort

/**
 * Builds a comparator on the selected key. DESC reverses it, e.g. names sort from Z to A.
 */
inline fun <T> ((T) -> Comparable<*>).orderBy(order: SortOrder): Comparator<T> =
    when (order) {
        SortOrder.ASC -> compareBy(this)
        SortOrder.DESC -> compareByDescending(this)
    }

/** [orderBy] for callers that pass the key selector as the first argument. */
@JvmName("orderBySelector")
fun <T> orderBy(selector: (T) -> Comparable<*>, order: SortOrder): Comparator<T> = selector.orderBy(order)
