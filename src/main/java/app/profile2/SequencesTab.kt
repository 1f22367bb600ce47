/*
 * Profile tab for one page and user, with caller-given floating action button info and toolbar
 * icon index 2.
 */
package app.profile2

import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

data class SequencesTab(
    val pageId: Page.Id,
    val userId: User.Id,
    override val fabInfo: FabInfo
) : BaseProfileTab(
    titleRes = R.string.tab_title_sub_profile_sequences,
    fabInfo = fabInfo,
    toolbarIconType = ToolbarIconType(pageId, userId, 2)
) {
    /**
     * Drops the Tab suffix from the printed name.
     */
    override fun toString(): String = "Sequences(pageId=$pageId, userId=$userId, fabInfo=$fabInfo)"
}
