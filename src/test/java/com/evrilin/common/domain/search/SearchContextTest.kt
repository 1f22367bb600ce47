/*
 * Walks SearchContext through its states, checking which object each transition returns and how
 * each maps to AutomationSource.
 */
package com.evrilin.common.domain.search

import com.evrilin.common.domain.AutomationSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The search bar's states, as the automations list moves through them. */
class SearchContextTest {

    @Test
    fun searchMovesBetweenHiddenEmptyAndQuery() {
        // Showing a hidden search yields the Empty singleton, which maps to SEARCH_HISTORY.
        val shown = SearchContext.No.setVisible(true)
        assertSame(SearchContext.Empty, shown)
        assertEquals(AutomationSource.SEARCH_HISTORY, shown.toAutomationSource())

        val typed = shown.search("Ab")
        assertEquals(SearchContext.Query("Ab"), typed)
        assertTrue((typed as SearchContext.Query).isAllowed)
        assertTrue(typed.queryFilter("tabs"))
        // An unchanged query returns the same instance, and a blank query falls back to Empty.
        assertSame(typed, typed.search("Ab"))
        assertSame(SearchContext.Empty, typed.search(" "))

        // Hiding from any state returns No, No ignores searches, and a null context maps to LIST.
        assertSame(SearchContext.No, typed.setVisible(false))
        assertSame(SearchContext.No, SearchContext.No.search("x"))
        assertFalse(SearchContext.No.isVisible())
        assertEquals(AutomationSource.LIST, (null as SearchContext?).toAutomationSource())
    }
}
