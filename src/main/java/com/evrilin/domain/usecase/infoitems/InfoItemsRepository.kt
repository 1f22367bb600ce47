/*
 * Keeps in memory, for each page, the set of info item types marked as seen, all in one state flow
 * over a mutable map. Each mark mutates the map and wraps it in a new IndexedValue whose index is
 * one higher. That makes the state flow see a changed value and notify observers.
 */
package com.evrilin.domain.usecase.infoitems

import com.evrilin.domain.entity.Page
import com.evrilin.ui.conversation.base.domain.InfoItemType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class InfoItemsRepository {
    // The index changes on every update so the state flow emits even though the map is mutated in place
    private val seenInfoItems: MutableStateFlow<IndexedValue<MutableMap<Page.Id, MutableSet<InfoItemType>>>> = MutableStateFlow(
        IndexedValue(
            index = 0,
            value = mutableMapOf()
        )
    )

    fun markInfoItemAsSeen(pageId: Page.Id, type: InfoItemType) {
        seenInfoItems.update { prev ->
            val map = prev.value
            // A page's existing set is reused or a new one is created, then stored back. Marking
            // two types on one page leaves both in its set.
            map[pageId] = map.getOrDefault(pageId, mutableSetOf()).also { set ->
                set.add(type)
            }
            IndexedValue(
                index = prev.index + 1,
                value = map
            )
        }
    }

    /**
     * Maps every emission to the given page's set, so observers of any page are re-sent their set
     * whenever any page changes.
     */
    fun observeSeenInfoItems(pageId: Page.Id): Flow<Set<InfoItemType>> = seenInfoItems.map {
        it.value[pageId] ?: emptySet()
    }

    /**
     * Reads the current value once, with no observing, and gives null rather than an empty set for
     * a page with no marks.
     */
    @Deprecated(message = "Use observeSeenInfoItems() instead")
    fun getSeenInfoItems(pageId: Page.Id): Set<InfoItemType>? = seenInfoItems.value.value[pageId]
}
