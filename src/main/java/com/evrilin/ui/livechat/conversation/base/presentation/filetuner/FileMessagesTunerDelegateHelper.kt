/*
 * Routes each item in a list to the delegate registered for its runtime class and passes in that
 * item's file load state, looked up by item id; items with no delegate pass through unchanged. The
 * delegate list and the class-to-index map are built once, when the helper is constructed.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.compose.v2.ItemVs2

class FileMessagesTunerDelegateHelper<T : ItemVs2>(
    vararg delegates: FileMessagesTunerDelegate<in T>
) {
    /**
     * Keyed by exact class, so an item whose class is only a subclass of a delegate's type finds
     * no entry and is returned as is.
     */
    private val delegatesIndexMap = buildDelegatesMap(delegates)
    private val delegatesList = buildDelegatesList(delegates)

    @Suppress("UNCHECKED_CAST")
    fun tuneItems(items: List<ItemVs2>, stateProvider: (String) -> FileLoadState?) = items.map { item ->
        val type = item::class.java
        val delegateIndex = delegatesIndexMap[type]
        if (delegateIndex != null) {
            val delegate = delegatesList[delegateIndex]
            val state = stateProvider(item.id)
            delegate.tune(item as T, state)
        } else {
            item
        }
    }

    private fun buildDelegatesList(
        delegates: Array<out FileMessagesTunerDelegate<in T>>
    ): List<FileMessagesTunerDelegate<in T>> {
        return delegates.map { it ?: throw IllegalArgumentException() }
    }

    private fun buildDelegatesMap(
        delegates: Array<out FileMessagesTunerDelegate<*>>
    ): Map<Class<*>, Int> {
        val result = mutableMapOf<Class<*>, Int>()
        delegates.forEachIndexed { index, delegate ->
            val previous = result.put(delegate.type, index)
            // Two delegates declaring the same type fail construction, so each class maps to
            // exactly one delegate index.
            if (previous != null) throw IllegalArgumentException("Delegate for ${delegate.type} has already been added")
        }
        return result
    }
}
