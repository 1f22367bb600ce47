/*
 * Main destination for the home tab that passes the page's query to the base class. Like the other
 * single-page destinations, it compares and hashes by pageId alone.
 */
package app.main.navigation

import com.evrilin.domain.entity.Page
import com.evrilin.ui.main.MainScreenTab
import app.conversation.PageQuery

class HomeDestination(val pageId: Page.Id) : MainDestination(MainScreenTab.HOME, PageQuery(pageId, 8)) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeDestination) return false
        if (pageId != other.pageId) return false
        return true
    }

    override fun hashCode() = pageId.hashCode()

    override fun toString(): String {
        return "Home(pageId=" + pageId + ")"
    }
}
