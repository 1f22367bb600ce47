/*
 * Routes each item to the delegate registered for its runtime class and hands it that item's load
 * state; items with no matching delegate pass through unchanged. The constructor builds a
 * class-to-index map plus a parallel delegate list, so each lookup is one hash probe.
 */
package com.evrilin.ui.livechat3.conversation.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.compose.v2.ItemVs2

class FileMessagesTunerDelegateHelper<T : ItemVs2>(
    vararg delegates: FileMessagesTunerDelegate<in T>
) {

    private val delegatesIndexMap = buildDelegatesMap(*delegates)
    private val delegatesList = buildDelegatesList(*delegates)

    fun tuneItems(
        items: List<ItemVs2>,
        stateProvider: (itemId: String) -> FileLoadState?,
    ): List<ItemVs2> = items
        .map { item ->
            delegatesIndexMap[item.javaClass]
                ?.let {
                    val delegate = delegatesList[it]
                    val state = stateProvider(item.id)
                    // The unchecked cast relies on the map key being the delegate's own declared
                    // type.
                    item as T
                    delegate.tune(item, state)
                }
                ?: item
        }

    private fun buildDelegatesList(
        vararg delegates: FileMessagesTunerDelegate<in T>
    ): List<FileMessagesTunerDelegate<in T>> = delegates
        .map { it }

    private fun buildDelegatesMap(
        vararg delegates: FileMessagesTunerDelegate<*>
    ): Map<Class<*>, Int> {
        val map = LinkedHashMap<Class<*>, Int>()
        delegates.forEachIndexed { index, delegate ->
            require(map.put(delegate.type, index) == null) {
                "Delegate for ${delegate.type} has already been added"
            }
        }
        return map
    }
}
