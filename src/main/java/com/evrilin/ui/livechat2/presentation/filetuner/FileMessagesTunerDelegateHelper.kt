/*
 * Sends each chat item to the delegate registered for its exact runtime class and returns the
 * tuned list. The class-to-index map is built once at construction. Because the lookup uses the
 * exact class, a subclass does not match its parent's delegate.
 */
package com.evrilin.ui.livechat2.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.base.ItemVs

class FileMessagesTunerDelegateHelper<T : ItemVs>(
    vararg delegates: FileMessagesTunerDelegate<in T>
) {
    private val delegatesIndexMap = buildDelegatesMap(delegates)
    private val delegatesList = buildDelegatesList(delegates)

    fun tuneItems(
        items: List<ItemVs>,
        stateProvider: (String) -> FileLoadState?
    ): List<ItemVs> {
        // Items without a delegate pass through unchanged, so the output keeps the input's size
        // and order.
        return items.map { item ->
            delegatesIndexMap
                .get(item.javaClass)
                ?.let { i ->
                    val delegate = delegatesList[i]
                    // The state provider is asked only for items that have a delegate, keyed by
                    // item id.
                    val fileState = stateProvider(item.id)
                    @Suppress("UNCHECKED_CAST")
                    delegate.tune(item as T, fileState)
                }
                ?: item
        }
    }

    private fun buildDelegatesList(delegates: Array<out FileMessagesTunerDelegate<in T>>) = delegates.map { delegate ->
        delegate
    }

    private fun buildDelegatesMap(delegates: Array<out FileMessagesTunerDelegate<*>>) = delegates.foldIndexed(mutableMapOf<Class<*>, Int>()) { i, acc, adapter ->
        acc.apply {
            // put returns the previous index, so a second delegate with the same type makes
            // construction fail instead of replacing the first.
            if (put(adapter.type, i) != null) {
                throw IllegalArgumentException("Delegate for ${adapter.type} has already been added")
            }
        }
    }
}
