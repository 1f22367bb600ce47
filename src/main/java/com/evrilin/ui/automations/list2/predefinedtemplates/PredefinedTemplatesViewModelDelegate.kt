/*
 * Turns template-list taps into analytics events and deeplink navigation for one page. It also
 * keeps that page's connected channels cached, so the Instagram promo can be told whether the
 * channel is linked. The init block first starts collecting the page flow and then passes pageId
 * to the use case. Every click handler dispatches a GlobalNavigationAction.Deeplink through
 * BaseViewModel, and the Instagram routes read the cached channel list at tap time.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.automations.list2.predefinedtemplates

import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.connectedChannels
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams
import com.evrilin.ui.automations.templates.trackTemplatesListIgLanviNiaClicked
import com.evrilin.ui.automations.templates.trackTemplatesListIgDefaultReplyClicked
import com.evrilin.ui.automations.templates.trackTemplatesListQuickCampaignClick
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PredefinedTemplatesViewModelDelegate(
    private val pageId: Page.Id,
    private val analytics: Analytics,
    observePageUC: ObservePageUC,
) : BaseViewModel(),
    PredefinedTemplatesCallbacks {

    companion object {
        private const val CAMPAIGN_ID_FB_INSTANTLY_TALK = 8L
        private const val CAMPAIGN_ID_IG_GROW_YOUTUBE = 98L
    }

    /**
     * Starts empty and is replaced on each distinct page emission. A tap before the first page
     * arrives therefore sends isChannelConnected = false.
     */
    private var connectedChannels = emptyList<ChannelId>()

    init {
        // The collector runs in viewModelScope, so it ends with that scope. distinctUntilChanged
        // skips a page equal to the one before it, which avoids recomputing the channel list.
        observePageUC.flow
            .distinctUntilChanged()
            .onEach { page ->
                connectedChannels = page.connectedChannels()
            }
            .launchIn(viewModelScope)

        // Runs after the collector is launched, passing pageId to the use case whose flow is
        // collected above.
        observePageUC(pageId)
    }

    override fun onIgDefaultReplyClick() {
        analytics.trackTemplatesListIgDefaultReplyClicked(pageId, ScreenName.AutomationList)
        navigateToInstagramTriggerPromo(TriggerType.DefaultReply)
    }

    override fun onIgLanviNiaClick() {
        analytics.trackTemplatesListIgLanviNiaClicked(pageId, ScreenName.AutomationList)
        navigateToInstagramTriggerPromo(TriggerType.LanviNia(false))
    }

    /**
     * Shared by the default-reply and LanviNia handlers. The channel is fixed to Instagram, and
     * the connected flag is read from the cached list at the moment of the tap.
     */
    private fun navigateToInstagramTriggerPromo(triggerType: TriggerType) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.automationsPromo,
                params = AutomationPromoParams.Trigger(
                    pageId = pageId,
                    sourceScreenName = ScreenName.AutomationsListPredefinedTemplates,
                    resultKey = "automation_changed",
                    channelId = ChannelId.Instagram,
                    triggerType = triggerType,
                    isChannelConnected = ChannelId.Instagram in connectedChannels,
                ),
            ),
        )
    }

    override fun onFbInstantlyTalkClick() {
        onQuickCampaignClick(CAMPAIGN_ID_FB_INSTANTLY_TALK)
    }

    override fun onIgGrowYoutubeClick() {
        onQuickCampaignClick(CAMPAIGN_ID_IG_GROW_YOUTUBE)
    }

    /**
     * Sends the campaign id both to analytics and in the QuickCampaign params. Campaign is left
     * null, so only the id identifies the template; for example, the Fb instantly-talk tap passes
     * 8.
     */
    private fun onQuickCampaignClick(campaignId: Long) {
        analytics.trackTemplatesListQuickCampaignClick(pageId, campaignId)
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.automationsPromo,
                params = AutomationPromoParams.QuickCampaign(
                    pageId = pageId,
                    sourceScreenName = ScreenName.AutomationsListPredefinedTemplates,
                    resultKey = "automation_changed",
                    campaignId = campaignId,
                    campaign = null,
                ),
            ),
        )
    }

    /**
     * Opens the full templates list using the same automation_changed result key as the two promo
     * routes.
     */
    override fun onAllTemplatesClick() {
        analytics.trackPredefinedTemplatesAllTemplatesClicked(pageId)
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.automationsTemplates,
                params = TemplatesListFragmentParams(
                    pageId = pageId,
                    sourceScreenName = ScreenName.AutomationList,
                    resultKey = "automation_changed",
                ),
            ),
        )
    }
}
