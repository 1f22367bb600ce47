/*
 * Stack helpers over ArrayDeque that treat the last element as the top, plus in-place replacement
 * of the first matching element or of the top.
 */
package com.evrilin.ui.automations.list.base.domain

import kotlin.collections.ArrayDeque

internal fun <T> ArrayDeque<T>.push(element: T) = addLast(element)

internal fun <T> ArrayDeque<T>.pop(): T? = removeLastOrNull()

internal fun <T> ArrayDeque<T>.peek(): T? = lastOrNull()

internal inline fun <T> ArrayDeque<T>.replaceFirst(predicate: (T) -> Boolean, update: (T) -> T): T? {
    val index = this.indexOfFirst(predicate)
    return if (index > -1) {
        update(this[index]).also { this[index] = it }
    } else null
}

/**
 * Returns null and leaves the deque unchanged when it is empty; otherwise the top is replaced by
 * the result of update.
 */
internal inline fun <T> ArrayDeque<T>.replaceTop(update: (T) -> T): T? {
    val top = pop() ?: return null
    return update(top).also { push(it) }
}
