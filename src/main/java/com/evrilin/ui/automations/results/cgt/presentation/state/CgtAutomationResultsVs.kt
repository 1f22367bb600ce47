/*
 * Holds the view state for an automation results screen: an optional automation name, a preview
 * and metrics each wrapped in ContentBo, a list of banners, and three flags. Preview is either
 * Content, which bundles the post, comment and DM previews, or UnsupportedContent.
 */
package com.evrilin.ui.automations.results.cgt.presentation.state

import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramCommentPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramDmPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramPostPreviewVs
import com.evrilin.ui.automations.results.common.presentation.ui.component.banner.BannerType
import com.evrilin.ui.automations.results.metrics.common.presentation.AutomationMetricsVs

data class CgtAutomationResultsVs(
    val automationName: String?,
    val preview: ContentBo<Preview>,
    val metrics: ContentBo<AutomationMetricsVs>,
    val banners: ImmutableList<BannerType>,
    val isLiveChecked: Boolean = false,
    val isLiveEnabled: Boolean = false,
    val askForFeedback: Boolean = false,
) {
    sealed class Preview {
        data class Content(
            val instagramPostPreviewVs: InstagramPostPreviewVs,
            val instagramCommentPreviewVs: InstagramCommentPreviewVs,
            val instagramDmPreviewVs: InstagramDmPreviewVs,
        ) : Preview()

        data object UnsupportedContent : Preview()
    }
}
