/*
 * Describes each tab of the content type picker as a title string resource paired with a factory
 * that builds the tab's fragment from a page id and a user id. The sealed class has two singleton
 * cases, and the pager adapter calls the factory for the tab at each position.
 */
package com.evrilin.ui.conversation.contenttype

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.conversation.contenttype.otn.SelectOtnFragment
import com.evrilin.ui.conversation.contenttype.otn.SelectOtnFragmentArgs
import com.evrilin.ui.conversation.contenttype.tags.SelectMessageTagFragment
import com.evrilin.ui.conversation.contenttype.tags.SelectMessageTagFragmentArgs

internal sealed class TabInfo(
    @StringRes val titleResId: Int,
    val fragmentFactory: (pageId: Page.Id, userId: User.Id) -> Fragment,
) {

    /**
     * The tag tab ignores the user id and passes only the page id into its arguments.
     */
    object SelectTag :
        TabInfo(
            R.string.tab_title_message_tags,
            { pageId, _ ->
                SelectMessageTagFragment(
                    SelectMessageTagFragmentArgs(pageId)
                )
            })

    /**
     * This tab forwards both ids into its arguments.
     */
    object SelectOtn :
        TabInfo(
            R.string.tab_title_one_time_notification,
            { pageId, userId ->
                SelectOtnFragment(
                    SelectOtnFragmentArgs(pageId, userId)
                )
            })
}
