/*
 * Profile tab for one page and user, with no floating action button and toolbar icon index 0.
 */
package app.profile2

import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

data class ChannelsTab(
    val pageId: Page.Id,
    val userId: User.Id
) : BaseProfileTab(
    titleRes = R.string.tab_title_sub_profile_general,
    fabInfo = null,
    toolbarIconType = ToolbarIconType(pageId, userId, 0)
) {
    /**
     * Drops the Tab suffix from the printed name.
     */
    override fun toString(): String = "Channels(pageId=$pageId, userId=$userId)"
}
