/*
 * Main destination for the automations tab of one page, built with a PageQuery for that page.
 * equals and hashCode depend only on pageId, so same-page instances are interchangeable as keys.
 */
package app.main.navigation

import com.evrilin.domain.entity.Page
import com.evrilin.ui.main.MainScreenTab
import app.conversation.PageQuery

class AutomationsDestination(val pageId: Page.Id) : MainDestination(MainScreenTab.AUTOMATIONS, PageQuery(pageId, 7)) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutomationsDestination) return false
        if (pageId != other.pageId) return false
        return true
    }

    override fun hashCode() = pageId.hashCode()

    override fun toString(): String {
        return "Automations2(pageId=" + pageId + ")"
    }
}
