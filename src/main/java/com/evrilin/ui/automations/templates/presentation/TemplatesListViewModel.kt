/*
 * Drives the templates list screen: it loads the combined templates for a page, exposes them as
 * view state, and turns each template tap into an analytics event plus a navigation action. Page
 * data from ObservePageUC keeps two cached fields (connected channels and the web-view flag) up to
 * date for the click handlers to read. A load request in loadTemplatesIntent feeds the load
 * pipeline, and re-emitting that request retries or refreshes the list. The latest loaded
 * CombinedTemplatesBo is cached, and taps are ignored while that cache is null. On back press the
 * screen returns to its caller, under params.resultKey, whether any trigger changed while it was
 * open.
 */
package com.evrilin.ui.automations.templates.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.common.presentation.vs2.flatMapToVs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.connectedChannels
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.kotlin.ex.repeatLast
import com.evrilin.kotlin.ex.setInnerValue
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.defaultreply.DefaultReplyBo
import com.evrilin.ui.automations.defaultreply.triggerableFlowOrNull
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtParams
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebCampaignBo
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebParams
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.automations.templates.domain.LoadCombinedTemplatesUC
import com.evrilin.ui.automations.templates.domain.models.CombinedTemplatesBo
import com.evrilin.ui.automations.templates.trackTemplatesListAutomationClicked
import com.evrilin.ui.automations.templates.trackTemplatesListClosed
import com.evrilin.ui.automations.templates.trackTemplatesListSyvoTroCgtClicked
import com.evrilin.ui.automations.templates.trackTemplatesListIgLanviNiaClicked
import com.evrilin.ui.automations.templates.trackTemplatesListIgDefaultReplyClicked
import com.evrilin.ui.automations.templates.trackTemplatesListIgFollowToDmClicked
import com.evrilin.ui.automations.templates.trackTemplatesListIgKeywordsClicked
import com.evrilin.ui.automations.templates.trackTemplatesListOpened
import com.evrilin.ui.automations.templates.trackTemplatesListQuickCampaignClick
import com.evrilin.ui.automations.templates.trackTemplatesListStoryReplyClicked
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Result key for a changed trigger; the click handlers pass the same string "trigger_changed" as
 * resultKey to the screens they open.
 */
const val RESULT_TRIGGER_CHANGED = "trigger_changed"

/**
 * Built through the assisted Factory, so the screen's params are supplied at creation while the
 * other dependencies are injected.
 */
class TemplatesListViewModel @AssistedInject constructor(
    @Assisted private val params: TemplatesListFragmentParams,
    private val loadCombinedTemplatesUC: LoadCombinedTemplatesUC,
    private val analytics: Analytics,
    observePageUC: ObservePageUC,
) : BaseViewModel(), BackPressedViewModelDelegate {

    /**
     * The caller passes TemplatesListFragmentParams here; the pageId, sourceScreenName,
     * shouldShowTriggers and resultKey read from it stay fixed for the life of the view model.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: TemplatesListFragmentParams): TemplatesListViewModel
    }

    /**
     * Set by onTriggerChanged and never cleared, so once any child screen reports a change the
     * back result stays true.
     */
    private var triggerChanged = false
    /**
     * Holds whatever getValueOrNull yields for the latest load result, and is null before the
     * first result arrives; onTemplateClicked returns early while it is null.
     */
    private var combinedTemplates: CombinedTemplatesBo? = null
    /**
     * Starts empty, so until the first page emission every isChannelConnected computed from it is
     * false.
     */
    private var connectedChannels: List<ChannelId> = emptyList()
    /**
     * Starts false, so a click before the first page emission takes the non-web branch.
     */
    private var useSyvoTroWebView = false

    /**
     * Set only by the load pipeline: Data with the mapped template rows, or Error with an
     * empty-state model built from the failure.
     */
    private val _items: MutableLiveData<ContentVs2<List<TemplateObraVio>>> = MutableLiveData()
    val items: LiveData<ContentVs2<List<TemplateObraVio>>> = _items

    // Load request; holds null until the initial params are set
    private val loadTemplatesIntent = MutableStateFlow(IndexedValue<LoadCombinedTemplatesUC.Params?>(0, null))

    /**
     * The page observer is launched before the load pipeline, and both run in viewModelScope until
     * the view model is cleared.
     */
    init {
        // Refreshes the cached channels and web-view flag on every page emission; the click
        // handlers read these fields rather than the flow.
        observePageUC.observe()
            .onEach {
                connectedChannels = it.connectedChannels()
                useSyvoTroWebView = it.flags.isWebViewQaForCreationEnabled
            }
            .launchIn(viewModelScope)
        observePageUC(params.pageId)

        // map drops the index and filterNotNull skips the null placeholder. flatMapConcat runs
        // loads one after another in order, so a retry emitted while a load is still running waits
        // until the earlier load's flow completes. Each result is cached in combinedTemplates
        // before it is mapped to view state, so click handlers use the same data that is about to
        // be shown.
        loadTemplatesIntent
            .map { it.value }
            .filterNotNull()
            .flatMapConcat { loadCombinedTemplatesUC(it) }
            .onEach { boResult ->
                combinedTemplates = boResult.getValueOrNull()
            }
            .map { it.flatMapToVs(
                onData = { ContentVs2.Data(it.toVs(params.shouldShowTriggers)) },
                onError = { ContentVs2.Error(it.toEmptyVs2()) }
            ) }
            .onEach { _items.value = it }
            .launchIn(viewModelScope)

        // Replaces the null placeholder with the first real request, which starts the first load
        // through the pipeline above.
        loadTemplatesIntent.setInnerValue(LoadCombinedTemplatesUC.Params(params.pageId))
    }

    /**
     * Reports only analytics: the page and the screen that opened this one.
     */
    fun onCreate() {
        analytics.trackTemplatesListOpened(
            pageId = params.pageId,
            screenName = params.sourceScreenName,
        )
    }

    /**
     * Reports only analytics for closing the screen.
     */
    fun onDestroy() {
        analytics.trackTemplatesListClosed(params.pageId)
    }

    /**
     * Called when a child screen reports a trigger change: it marks the back result and re-emits
     * the last request so the list reloads with the new trigger state.
     */
    fun onTriggerChanged() {
        triggerChanged = true
        loadTemplatesIntent.repeatLast()
    }

    /**
     * Taps are dropped while combinedTemplates is null, because several branches read automations
     * and quick campaigns from it.
     */
    fun onTemplateClicked(payload: TemplatesPayload) {
        val templates = combinedTemplates ?: return

        // Most payloads are matched by equality, but QuickCampaign (which carries an id) and
        // InstagramFollowToDm are matched by type; a payload that matches no branch does nothing.
        when {
            payload == TemplatesPayload.InstagramDefaultReply -> {
                analytics.trackTemplatesListIgDefaultReplyClicked(
                    pageId = params.pageId,
                    source = ScreenName.AutomationTemplates,
                )
                // Here isChannelConnected comes from the loaded default-reply state, not from
                // connectedChannels. It is false only when that state equals
                // DefaultReplyBo.ChannelNotConnected, so a null state (no entry loaded) counts as
                // connected, and triggerableFlow is then null.
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationsPromo,
                        params = AutomationPromoParams.Trigger(
                            pageId = params.pageId,
                            sourceScreenName = ScreenName.AutomationTemplates,
                            resultKey = "trigger_changed",
                            isPro = false,
                            channelId = ChannelId.Instagram,
                            triggerableFlow = templates.basicAutomations.instagramDefaultReply
                                ?.triggerableFlowOrNull(),
                            triggerType = TriggerType.DefaultReply,
                            isChannelConnected = templates.basicAutomations.instagramDefaultReply != DefaultReplyBo.ChannelNotConnected,
                        ),
                    )
                )
            }
            payload == TemplatesPayload.InstagramKeywords -> {
                analytics.trackTemplatesListIgKeywordsClicked(params.pageId)
                // When the web-view flag from the page data is on, the keywords, FennoZa and
                // story-reply templates open the web creation flow instead of their usual screen.
                if (useSyvoTroWebView) {
                    goToWebViewSyvoTro(SyvoTroWebCampaignBo.InstagramDm)
                } else {
                    dispatchNavigation(
                        GlobalNavigationAction.Deeplink(
                            deeplink = GlobalDeeplinks.automationsPromo,
                            params = AutomationPromoParams.Trigger(
                                pageId = params.pageId,
                                sourceScreenName = ScreenName.AutomationTemplates,
                                resultKey = "trigger_changed",
                                isPro = false,
                                channelId = ChannelId.Instagram,
                                triggerableFlow = null,
                                triggerType = TriggerType.Keywords,
                                isChannelConnected = connectedChannels.contains(ChannelId.Instagram),
                            ),
                        )
                    )
                }
            }
            payload == TemplatesPayload.InstagramLanviNia -> {
                analytics.trackTemplatesListIgLanviNiaClicked(
                    pageId = params.pageId,
                    source = ScreenName.AutomationTemplates,
                )
                // hasStarters falls back to false when no LanviNia entry is present in the loaded
                // basic automations.
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationsPromo,
                        params = AutomationPromoParams.Trigger(
                            pageId = params.pageId,
                            sourceScreenName = ScreenName.AutomationTemplates,
                            resultKey = "trigger_changed",
                            isPro = false,
                            channelId = ChannelId.Instagram,
                            triggerableFlow = null,
                            triggerType = TriggerType.LanviNia(
                                templates.basicAutomations.instagramLanviNia?.hasStarters ?: false
                            ),
                            isChannelConnected = connectedChannels.contains(ChannelId.Instagram),
                        ),
                    )
                )
            }
            payload == TemplatesPayload.InstagramFennoZa -> {
                analytics.trackTemplatesListSyvoTroCgtClicked(params.pageId)
                if (useSyvoTroWebView) {
                    goToWebViewSyvoTro(SyvoTroWebCampaignBo.InstagramCgt)
                } else {
                    // Without the web flag, this template goes straight to the syvoTroCgt deeplink
                    // with type IgCgtNextPost and no input, bypassing the promo screen.
                    dispatchNavigation(
                        GlobalNavigationAction.Deeplink(
                            deeplink = GlobalDeeplinks.syvoTroCgt,
                            params = SyvoTroCgtParams(
                                pageId = params.pageId,
                                type = SyvoTroTypeBo.IgCgtNextPost,
                                input = null,
                            ),
                        )
                    )
                }
            }
            payload == TemplatesPayload.InstagramStoryReplies -> {
                analytics.trackTemplatesListStoryReplyClicked(params.pageId)
                if (useSyvoTroWebView) {
                    goToWebViewSyvoTro(SyvoTroWebCampaignBo.InstagramStoryReply)
                } else {
                    dispatchNavigation(
                        GlobalNavigationAction.Deeplink(
                            deeplink = GlobalDeeplinks.automationsPromo,
                            params = AutomationPromoParams.Trigger(
                                pageId = params.pageId,
                                sourceScreenName = ScreenName.AutomationTemplates,
                                resultKey = "trigger_changed",
                                isPro = false,
                                channelId = ChannelId.Instagram,
                                triggerableFlow = null,
                                triggerType = TriggerType.StoryReplies,
                                isChannelConnected = connectedChannels.contains(ChannelId.Instagram),
                            ),
                        )
                    )
                }
            }
            // The remaining channel branches share one analytics call that takes the payload
            // itself. Only the default-reply branches fill triggerableFlow, from the loaded state
            // for that channel, while the keyword branches pass null. All of them read
            // isChannelConnected from connectedChannels.
            payload == TemplatesPayload.WhatsAppKeywords -> {
                analytics.trackTemplatesListAutomationClicked(params.pageId, payload)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationsPromo,
                        params = AutomationPromoParams.Trigger(
                            pageId = params.pageId,
                            sourceScreenName = ScreenName.AutomationTemplates,
                            resultKey = "trigger_changed",
                            isPro = false,
                            channelId = ChannelId.Whatsapp,
                            triggerableFlow = null,
                            triggerType = TriggerType.Keywords,
                            isChannelConnected = connectedChannels.contains(ChannelId.Whatsapp),
                        ),
                    )
                )
            }
            payload == TemplatesPayload.WhatsAppDefaultReply -> {
                analytics.trackTemplatesListAutomationClicked(params.pageId, payload)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationsPromo,
                        params = AutomationPromoParams.Trigger(
                            pageId = params.pageId,
                            sourceScreenName = ScreenName.AutomationTemplates,
                            resultKey = "trigger_changed",
                            isPro = false,
                            channelId = ChannelId.Whatsapp,
                            triggerableFlow = templates.basicAutomations.whatsAppDefaultReply?.triggerableFlowOrNull(),
                            triggerType = TriggerType.DefaultReply,
                            isChannelConnected = connectedChannels.contains(ChannelId.Whatsapp),
                        ),
                    )
                )
            }
            payload == TemplatesPayload.TikTokKeywords -> {
                analytics.trackTemplatesListAutomationClicked(params.pageId, payload)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationsPromo,
                        params = AutomationPromoParams.Trigger(
                            pageId = params.pageId,
                            sourceScreenName = ScreenName.AutomationTemplates,
                            resultKey = "trigger_changed",
                            isPro = false,
                            channelId = ChannelId.TikTok,
                            triggerableFlow = null,
                            triggerType = TriggerType.Keywords,
                            isChannelConnected = connectedChannels.contains(ChannelId.TikTok),
                        ),
                    )
                )
            }
            payload == TemplatesPayload.TikTokDefaultReply -> {
                analytics.trackTemplatesListAutomationClicked(params.pageId, payload)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationsPromo,
                        params = AutomationPromoParams.Trigger(
                            pageId = params.pageId,
                            sourceScreenName = ScreenName.AutomationTemplates,
                            resultKey = "trigger_changed",
                            isPro = false,
                            channelId = ChannelId.TikTok,
                            triggerableFlow = templates.basicAutomations.tikTokDefaultReply?.triggerableFlowOrNull(),
                            triggerType = TriggerType.DefaultReply,
                            isChannelConnected = connectedChannels.contains(ChannelId.TikTok),
                        ),
                    )
                )
            }
            payload is TemplatesPayload.QuickCampaign -> {
                // The id is tracked before the lookup, so a tap on an id missing from the loaded
                // quickCampaigns is still tracked but navigates nowhere.
                analytics.trackTemplatesListQuickCampaignClick(params.pageId, payload.id)
                val quickCampaign = templates.quickCampaigns
                    .firstOrNull { it.id == payload.id }
                    ?: return
                // Uses the QuickCampaign params variant, which passes both the id and the campaign
                // object found in the loaded list.
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationsPromo,
                        params = AutomationPromoParams.QuickCampaign(
                            pageId = params.pageId,
                            sourceScreenName = ScreenName.AutomationTemplates,
                            resultKey = "trigger_changed",
                            campaignId = quickCampaign.id,
                            campaign = quickCampaign,
                        ),
                    )
                )
            }
            payload is TemplatesPayload.InstagramFollowToDm -> {
                analytics.trackTemplatesListIgFollowToDmClicked(params.pageId)
                // This template opens the web flow regardless of useSyvoTroWebView.
                goToWebViewSyvoTro(SyvoTroWebCampaignBo.InstagramFollowToDm)
            }
        }
    }

    /**
     * Re-emits the last load request only for the NoConnection and Oops reasons; null or any other
     * reason does nothing.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason2?) {
        when (reason) {
            EmptyVsReason.NoConnection,
            EmptyVsReason.Oops -> loadTemplatesIntent.repeatLast()
            else -> Unit
        }
    }

    /**
     * Only for the Oops reason, the second button opens the support link from resources in a
     * custom tab.
     */
    fun onEmptyViewSecondButtonClick(reason: EmptyVsReason2?) {
        when (reason) {
            EmptyVsReason.Oops -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_evrilin_support
                        .toTextValueResource()
                )
            )
            else -> Unit
        }
    }

    /**
     * Sends triggerChanged back on every back press under the caller's resultKey (false if no
     * trigger changed), then returns false.
     */
    override fun onBackPressed(): Boolean {
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(
                key = params.resultKey,
                result = triggerChanged,
            )
        )
        return false
    }

    /**
     * Shared by the web-flow branches: opens the syvoTroWeb deeplink with a Create request for
     * this page and the given campaign type.
     */
    private fun goToWebViewSyvoTro(campaignType: SyvoTroWebCampaignBo) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.syvoTroWeb,
                params = SyvoTroWebParams.Create(params.pageId, campaignType),
            )
        )
    }

}
