/*
 * Remembers the RecyclerView index of each page and which page is active. setActive reports the
 * old and new indexes so the caller can refresh both rows.
 */
package com.evrilin.ui.livechat

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.domain.entity.Page

class ActivePageTrackerV2 {

    private val keyToIndex = ArrayMap<Page.Id, Int>()
    private var pageId: Page.Id? = null

    /**
     * Gives NO_POSITION when no page is active or the active page was never tracked.
     */
    private fun getPageIdx(): Int {
        return keyToIndex[pageId] ?: RecyclerView.NO_POSITION
    }

    /**
     * If A is tracked at 3 and B at 5 and A is active, setActive(B) gives (3, 5); asking for the
     * current page again gives (NO_POSITION, NO_POSITION).
     */
    fun setActive(pageId: Page.Id?): Pair<Int, Int> {
        if (this.pageId == pageId) return RecyclerView.NO_POSITION to RecyclerView.NO_POSITION

        val oldIdx = getPageIdx()
        this.pageId = pageId
        val newIdx = getPageIdx()

        return oldIdx to newIdx
    }

    fun isActive(pageId: Page.Id): Boolean {
        return this.pageId == pageId
    }

    fun track(index: Int, pageId: Page.Id) {
        keyToIndex[pageId] = index
    }

    fun reset() {
        this.pageId = null
        keyToIndex.clear()
    }
}
