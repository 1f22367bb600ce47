/*
 * Turns the automation, post, metrics and account data into the single view state that the results
 * screen renders. Each ContentBo input keeps its Loading or Error state, and only Data values are
 * converted to view types. The preview is built with combine from the automation and the already
 * converted post. Flags and banners pass through unchanged.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.combine
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroAutomationBo
import com.evrilin.ui.automations.preview.cgt.presentation.IgCgtPreviewMapper
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramPostVs
import com.evrilin.ui.automations.results.cgt.presentation.state.CgtAutomationResultsVs
import com.evrilin.ui.automations.results.common.presentation.ui.component.banner.BannerType
import com.evrilin.ui.automations.results.metrics.common.domain.AutomationMetricsBo
import com.evrilin.ui.automations.results.metrics.common.presentation.toVs

import javax.inject.Inject

class CgtAutomationResultsMapper @Inject constructor(
    private val igCgtPreviewMapper: IgCgtPreviewMapper,
) {

    @Suppress("ComplexMethod", "LongParameterList")
    fun mapState(
        automation: ContentBo<SyvoTroAutomationBo>,
        post: ContentBo<IgPostBo?>,
        username: String?,
        userAvatarUrl: String?,
        isLiveChecked: Boolean,
        isLiveEnabled: Boolean,
        metrics: ContentBo<AutomationMetricsBo>,
        banners: ImmutableList<BannerType>,
        askForFeedback: Boolean,
    ): CgtAutomationResultsVs {
        // The post is converted before combine, so the preview mappers receive view types. A
        // loaded result with no post stays Data holding null rather than becoming Loading or
        // Error.
        val preparedPost: ContentBo<InstagramPostVs?> = when (post) {
            ContentBo.Loading -> ContentBo.Loading
            is ContentBo.Error -> post
            is ContentBo.Data -> ContentBo.Data(
                value = post.value
                    ?.let { InstagramPostVs(it.mediaUrl, it.commentsCount, it.likesCount, it.caption) })
        }
        // An automation whose config is Unknown yields UnsupportedContent. A Cgt config feeds the
        // same config, username and avatar to all three preview mappers, but only the post and
        // comment previews take the post data.
        val preview: ContentBo<CgtAutomationResultsVs.Preview> = combine(
            automation,
            preparedPost
        ) { automationContent, postBo ->
            when (automationContent.config) {
                is SyvoTroAutomationBo.Config.Unknown -> CgtAutomationResultsVs.Preview.UnsupportedContent
                is SyvoTroAutomationBo.Config.Cgt -> CgtAutomationResultsVs.Preview.Content(
                    instagramPostPreviewVs = igCgtPreviewMapper.mapPostPreview(
                        config = automationContent.config.value,
                        postData = postBo,
                        username = username,
                        userAvatarUrl = userAvatarUrl
                    ),
                    instagramCommentPreviewVs = igCgtPreviewMapper.mapCommentPreview(
                        config = automationContent.config.value,
                        postData = postBo,
                        username = username,
                        userAvatarUrl = userAvatarUrl
                    ),
                    instagramDmPreviewVs = igCgtPreviewMapper.mapDmPreview(
                        config = automationContent.config.value,
                        username = username,
                        userAvatarUrl = userAvatarUrl
                    )
                )
            }
        }
        // Metrics follow the same pattern as the post: only Data is transformed, through toVs, and
        // Loading or Error is passed on as it is.
        val preparedMetrics = when (metrics) {
            ContentBo.Loading -> ContentBo.Loading
            is ContentBo.Error -> metrics
            is ContentBo.Data -> ContentBo.Data(metrics.value.toVs())
        }
        // automationName is read through getValueOrNull, so the name is nullable whatever state
        // the automation is in. Every other field comes straight from the prepared values or the
        // inputs.
        return CgtAutomationResultsVs(
            automationName = automation.getValueOrNull()?.name,
            preview = preview,
            metrics = preparedMetrics,
            banners = banners,
            isLiveChecked = isLiveChecked,
            isLiveEnabled = isLiveEnabled,
            askForFeedback = askForFeedback
        )
    }
}
