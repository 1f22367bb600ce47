/*
 * Builds the templates screen state for one page. Building the flow calls observePageUC with the
 * page id right away, before anything collects it. The first page emitted then supplies its
 * connected channels, and basic automations and quick campaigns are fetched in parallel. Those
 * results are merged with a list of local templates chosen by channel and feature toggles.
 * Collectors see Loading first, then Data or Error, and exceptions thrown upstream also become
 * Error.
 */
package com.evrilin.ui.automations.templates.domain

import com.evrilin.data.repository.flow.FlowRepository
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.connectedChannels
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.flags.v2.FeatureToggleKey
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.flags.v2.LocalFeatureToggles
import com.evrilin.ui.automations.list2.basicautomations.domain.BasicAutomationsBo.BasicAutomation
import com.evrilin.ui.automations.templates.data.TemplatesRepository
import com.evrilin.ui.automations.templates.domain.models.CombinedTemplatesBo
import com.evrilin.ui.automations.templates.domain.models.LocalTemplateBo
import com.evrilin.util.Result
import com.evrilin.util.combine
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

class LoadCombinedTemplatesUC @Inject constructor(
    private val observePageUC: ObservePageUC,
    private val flowRepository: FlowRepository,
    private val templatesRepository: TemplatesRepository,
    private val featureToggles: FeatureToggles,
) {

    data class Params(val pageId: Page.Id)

    /**
     * take(1) means only the first page value triggers a load, so later page updates do not reload
     * templates.
     */
    operator fun invoke(params: Params): Flow<ContentBo<CombinedTemplatesBo>> = observePageUC.observe()
        .take(1)
        .flatMapConcat { page ->
            flow<ContentBo<CombinedTemplatesBo>> {
                coroutineScope {
                    val connectedChannels = page.connectedChannels()
                    // The success and failure branches each emit one ContentBo, so this inner flow
                    // ends after a single value.
                    val result = loadCombinedTemplates(params, connectedChannels)
                    result.onSuccess {
                        val value = ContentBo.Data(it)
                        emit(value)
                    }
                    result.onFailure { e ->
                        val value = ContentBo.Error(e)
                        emit(value)
                    }
                }
            }
        }
        .onStart { emit(ContentBo.Loading) }
        .catch { e -> emit(ContentBo.Error(e)) }
        .also { observePageUC.invoke(params.pageId) }


    private suspend fun loadCombinedTemplates(
        params: Params,
        connectedChannels: List<ChannelId>,
    ): Result<CombinedTemplatesBo> = coroutineScope {
        // Both requests start before either is awaited, so they run at the same time. Inside
        // coroutineScope, a failure in one cancels the other.
        val basicAutomationsResultDeferred = async { flowRepository.getBasicAutomations(params.pageId) }
        val quickCampaignsResultDeferred = async { templatesRepository.loadQuickCampaigns(params.pageId) }

        // This toggle comes from LocalFeatureToggles, not the injected featureToggles.
        val isTikTokEnabled = LocalFeatureToggles.isToggleEnabled(FeatureToggleKey.TIK_TOK_ENABLED)
        val basicAutomationsResult = basicAutomationsResultDeferred.await()
        val quickCampaignsResult = quickCampaignsResultDeferred.await()
        // Follow-to-DM is offered only when its toggle is on, Instagram is connected, automations
        // loaded, and no follow-to-DM automation exists yet. For example, if the fetch failed, the
        // template is hidden.
        val showFollowToDm = featureToggles.followToDmEnabled.value && connectedChannels.contains(ChannelId.Instagram) && basicAutomationsResult.isSuccess &&
                (basicAutomationsResult.getOrNull()?.instagramFollowToDm !is BasicAutomation.Data)
        // listOfNotNull drops the entries whose takeIf returned null. The last three templates are
        // always included, in this order.
        val templates: List<LocalTemplateBo> = listOfNotNull(
            LocalTemplateBo.InstagramFollowToDm.takeIf { showFollowToDm },
            LocalTemplateBo.TikTokKeywords.takeIf { connectedChannels.contains(ChannelId.TikTok) },
            LocalTemplateBo.WhatsAppKeywords.takeIf { connectedChannels.contains(ChannelId.Whatsapp) },
            LocalTemplateBo.InstagramKeywords,
            LocalTemplateBo.InstagramFennoZa,
            LocalTemplateBo.InstagramStoryReplies,
        )

        combine(basicAutomationsResult, quickCampaignsResult) { basicAutomations, quickCampaigns ->
            val showTiktokTemplates = isTikTokEnabled
            // With the TikTok toggle off, a campaign is removed if TikTok is among its channels,
            // even if it also lists other channels.
            val filteredQuickCampaigns = quickCampaigns.filterNot {
                showTiktokTemplates.not() && it.channelIds.contains(ChannelId.TikTok)
            }
            CombinedTemplatesBo(
                basicAutomations = basicAutomations,
                quickCampaigns = filteredQuickCampaigns,
                localTemplatesBo = templates,
            )
        }
    }
}
