/*
 * Holds the display state of one account row and exposes its id string through HasId, next to the
 * separate page identifier.
 */
package accountitem

import app.ui.model.HasId
import com.evrilin.design.value.ImageValue
import com.evrilin.domain.entity.Page

data class AccountItemVs(
    val pageId: Page.Id,
    override val id: String,
    val name: String,
    val avatar: ImageValue,
    val conversationCount: Int,
    val isMuted: Boolean,
    val isSelected: Boolean,
    val isNeedToRefreshPermission: Boolean
) : HasId {

    // The expired flag is always false for these items.
    override fun hashCode(): Int {
        // Each property is folded in with the usual multiply-by-31 step, and a constant false is
        // mixed in between isMuted and isSelected. The equals generated from the eight constructor
        // properties ignores that constant, so equal items still hash alike.
        var result = pageId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + conversationCount.hashCode()
        result = 31 * result + isMuted.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isNeedToRefreshPermission.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountItemVs(pageId=$pageId, id=$id, name=$name, avatar=$avatar, " +
            "conversationCount=$conversationCount, isMuted=$isMuted, isExpired=false, " +
            "isSelected=$isSelected, isNeedToRefreshPermission=$isNeedToRefreshPermission)"
    }
}
