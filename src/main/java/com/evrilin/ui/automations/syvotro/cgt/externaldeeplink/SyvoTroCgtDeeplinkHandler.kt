/*
 * Recognises incoming links whose host is easy_builder and that have a feed_comment path segment,
 * and turns them into navigation to the comment-trigger automation screen inside one account.
 * matches only filters the link, and handle builds the result without checking the host again. The
 * account comes from acc_id, or from the caller's page when acc_id is missing. A post_id, when
 * present, preselects that one post as the covered area.
 */
package com.evrilin.ui.automations.syvotro.cgt.externaldeeplink

import android.net.Uri
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtParams

data object SyvoTroCgtDeeplinkHandler : ExternalDeeplinkHandler {
    // maniff_sample evrilin://easy_builder/feed_comment?acc_id={page_id}&post_id={post_id}*
    override val samples = listOf(
        "evrilin://easy_builder/feed_comment?acc_id={page_id}&post_id={post_id}*",
    )

    /**
     * Any segment counts, not only the first: a path such as /x/feed_comment matches as well.
     */
    override fun matches(uri: Uri): Boolean {
        return uri.host == "easy_builder" && uri.pathSegments.contains("feed_comment")
    }

    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        // The single newPageId feeds both the result scope and the screen params, so the two
        // always name the same account.
        val newPageId = uri.getQueryParameter("acc_id")?.let(Page::Id) ?: pageId
        // Nullable: a link without post_id opens the screen with no preselected input.
        val postId = uri.getQueryParameter("post_id")
        return ExternalDeeplinkResult(
            scope = ExternalDeeplinkResult.Scope.Account(newPageId),
            action = GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.syvoTroCgt,
                params = SyvoTroCgtParams(
                    pageId = newPageId,
                    type = SyvoTroTypeBo.IgCgtNextPost,
                    input = postId?.let {
                        // For post_id=123 the covered area becomes SpecificPost with
                        // selectedPostId "123", and the type stays IgCgtNextPost.
                        SyvoTroCgtParams.Input.CoveredArea(
                            value = SyvoTroConfigCgtBo.CoveredArea(
                                selection = SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost,
                                selectedPostId = it,
                            ),
                        )
                    },
                ),
            ),
        )
    }
}
