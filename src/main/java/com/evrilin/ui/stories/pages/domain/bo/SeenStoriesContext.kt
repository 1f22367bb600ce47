/*
 * Keeps, for each page, the ids of the stories already seen, in an in-memory map. It also holds an
 * autoplay flag that nothing here clears once it is set.
 */
package com.evrilin.ui.stories.pages.domain.bo

import com.evrilin.di.app.AppScope
import com.evrilin.domain.entity.Page

import javax.inject.Inject

@AppScope
class SeenStoriesContext @Inject constructor() {

    private val stories = mutableMapOf<Page.Id, MutableSet<Int>>()

    private var autoPlayed = false

    /**
     * Returns true only when the id is new for that page; marking the same id again returns false.
     */
    fun markAsSeen(pageId: Page.Id, storyId: Int): Boolean = stories
        .getOrPut(pageId) { mutableSetOf() }
        .add(storyId)

    /**
     * Reading an unknown page stores an empty set for it, and callers get a copy rather than the
     * live set.
     */
    fun getSeen(pageId: Page.Id): Set<Int> = stories.getOrPut(pageId) { mutableSetOf() }.toSet()

    fun resetSeen(pageId: Page.Id) {
        stories.remove(pageId)
    }

    fun setAutoPlayed() {
        autoPlayed = true
    }

    fun isAutoPlayed(): Boolean = autoPlayed
}
