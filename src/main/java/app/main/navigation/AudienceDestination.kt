/*
 * Main destination for the audience tab of one page. Equality and hash use only pageId, so two
 * instances for the same page compare equal and collapse into one in sets.
 */
package app.main.navigation

import com.evrilin.domain.entity.Page
import com.evrilin.ui.main.MainScreenTab
import app.conversation.PageQuery

class AudienceDestination(val pageId: Page.Id) : MainDestination(MainScreenTab.AUDIENCE, PageQuery(pageId, 6)) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudienceDestination) return false
        if (pageId != other.pageId) return false
        return true
    }

    override fun hashCode() = pageId.hashCode()

    override fun toString(): String {
        return "Audience(pageId=" + pageId + ")"
    }
}
