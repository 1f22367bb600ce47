/*
 * Loads the page's basic automations into a view state and turns user actions on them into
 * navigation. A load runs only when loadAutomations emits an intent; the result is mapped to
 * BasicAutomationsVs and published through state. Alongside, the page is observed so that promo
 * screens can be told whether a channel is connected. Menu clicks look up the tapped automation,
 * show the matching bottom sheet through menu and keep that automation in menuContext. The edit
 * action then reads menuContext, so a menu click must have finished before edit can navigate
 * anywhere.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.automations.list2.basicautomations.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.NavIcon
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.dispatchNavigation
import com.evrilin.design.compose.bottomsheet.BottomSheetVs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.connectedChannels
import com.evrilin.domain.entity.flatMapError
import com.evrilin.domain.entity.mapContentData
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebCampaignBo
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebParams
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.automations.list2.basicautomations.domain.BasicAutomationsRepository
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorParams
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaParams
import com.evrilin.ui.main.MainFragmentDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BasicAutomationsViewModelDelegate(
    private val pageId: Page.Id,
    private val repository: BasicAutomationsRepository,
    private val scope: CoroutineScope,
    private val screenName: ScreenName,
    private val screenId: Int,
    private val featureToggles: FeatureToggles,
    observePageUC: ObservePageFlowUC,
) : BaseViewModel(), BasicAutomationCallbacks {

    /**
     * Each page id emitted here starts one repository load; the id itself is not passed to the
     * loader, and flatMapConcat runs the loads one after another.
     */
    private val loadBasicAutomationsIntent = ConflatedSharedFlow<Page.Id>()
    /**
     * Holds Loading until the first load finishes; afterwards Data(null) means the load failed or
     * returned nothing.
     */
    private val _state = MutableStateFlow<ContentBo<BasicAutomationsVs?>>(ContentBo.Loading)
    val state = _state

    /**
     * A null value means no bottom sheet is shown.
     */
    private val _menu = MutableStateFlow<BottomSheetVs?>(null)
    val menu = _menu

    /**
     * The automation the open menu refers to; menu clicks write it, and edit reads it.
     */
    private var menuContext: AutomationBo? = null

    /**
     * Stays empty until the page flow first emits, so until then promo screens are told the
     * channel is not connected.
     */
    private var connectedChannels: List<ChannelId> = emptyList()

    init {
        // mapContentData converts only the data payload, and the follow-to-DM flag is read at
        // mapping time, so a toggle change shows up only on the next load.
        loadBasicAutomationsIntent
            .flatMapConcat { repository.loadBasicAutomations() }
            // A failed load is shown as empty data rather than an error
            .flatMapError { ContentBo.Data(null) }
            .mapContentData { bo -> bo?.toVs(featureToggles.followToDmEnabled.value) }
            .onEach { _state.value = it }
            .launchIn(scope)

        // distinctUntilChanged skips repeated identical pages, so the channel list is recomputed
        // only when the page changes.
        observePageUC(pageId)
            .distinctUntilChanged()
            .onEach { connectedChannels = it.connectedChannels() }
            .launchIn(viewModelScope)
    }

    override fun onInstagramLanviNiaClick() {
        val starters = repository.getLanviNia()

        // A null result counts the same as having no starters: both open the Instagram promo
        // instead of the starters list.
        if (starters?.hasStarters == true) {
            val deeplink = MainFragmentDirections.navigateToLanviNiaList(
                params = LanviNiaParams(pageId, isEnabled = starters.isEnabled)
            )
            dispatchNavigation(deeplink)
        } else {
            // The promo receives a LanviNia trigger with false, and isChannelConnected comes from
            // the channel list cached by the page observer.
            dispatchNavigation(
                GlobalNavigationAction.Deeplink(
                    GlobalDeeplinks.automationsPromo,
                    AutomationPromoParams.Trigger(
                        pageId = pageId,
                        sourceScreenName = ScreenName.AutomationsListPredefinedTemplates,
                        resultKey = "automation_changed",
                        channelId = ChannelId.Instagram,
                        triggerType = TriggerType.LanviNia(false),
                        isChannelConnected = ChannelId.Instagram in connectedChannels,
                    )
                )
            )
        }
    }

    /**
     * Same promo route as above, but for the tapped channel with a default-reply trigger.
     */
    override fun onEmptyDefaultReplyClick(channel: ChannelId) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.automationsPromo,
                AutomationPromoParams.Trigger(
                    pageId = pageId,
                    sourceScreenName = ScreenName.AutomationsListPredefinedTemplates,
                    resultKey = "automation_changed",
                    channelId = channel,
                    triggerType = TriggerType.DefaultReply,
                    isChannelConnected = channel in connectedChannels,
                )
            )
        )
    }

    override fun onDefaultReplyClick(namespace: String) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.automationResultsMediator,
                AutomationResultsMediatorParams(pageId, namespace = namespace)
            )
        )
    }

    /**
     * The lookup is suspending, so it runs in scope; the sheet opens only when an automation was
     * found.
     */
    override fun onDefaultReplyMenuClick(namespace: String) {
        scope.launch {
            val contextAutomation = repository.getDefaultReplyAutomation(namespace)

            if (contextAutomation != null) {
                _menu.tryEmit(DefaultReplyMenuVs)
            }

            // The context is assigned even when it is null, so a failed lookup clears whatever an
            // earlier menu left behind.
            menuContext = contextAutomation
        }
    }

    override fun onEmptyFollowToDmClick() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.syvoTroWeb,
                SyvoTroWebParams.Create(pageId, SyvoTroWebCampaignBo.InstagramFollowToDm)
            )
        )
    }

    override fun onFollowToDmClick(namespace: String) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.automationResultsMediator,
                AutomationResultsMediatorParams(pageId, namespace = namespace)
            )
        )
    }

    /**
     * Mirrors the default-reply menu, but shows the follow-to-DM sheet.
     */
    override fun onFollowToDmMenuClick(namespace: String) {
        scope.launch {
            val contextAutomation = repository.getFollowToDmAutomation(namespace)

            if (contextAutomation != null) {
                _menu.tryEmit(FollowToDmMenuVs)
            }

            menuContext = contextAutomation
        }
    }

    /**
     * The menu is closed first, so it hides even when there is no context and the method returns
     * early.
     */
    override fun onBasicAutomationEditClick() {
        closeMenu()
        // The local copy gives a stable non-null value for the branches below, even if the field
        // is reassigned later.
        val menuContext = menuContext ?: return

        // The automation's builder type picks the editor: BasicBuilder opens the basic builder in
        // edit mode, WebSyvoTro opens the web editor with its subtype, and NativeSyvoTro only
        // closes the menu.
        when (val builderType = menuContext.builderType) {
            BuilderType.BasicBuilder -> {
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.basicBuilder,
                        AutomationHostParams.Trigger(
                            trigger = null,
                            flowName = menuContext.name,
                            flowNs = menuContext.namespace,
                            pageId = pageId,
                            editMode = EditMode.EDIT,
                            resultKey = "edit_flow",
                            sourceScreen = screenName,
                            sourceId = screenId,
                            navIcon = NavIcon.BACK
                        )
                    )
                )
            }

            is BuilderType.NativeSyvoTro -> Unit
            is BuilderType.WebSyvoTro -> {
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.syvoTroWeb,
                        SyvoTroWebParams.Edit(pageId, menuContext.namespace, builderType.subtype)
                    )
                )
            }
        }
    }

    /**
     * Dismissing the sheet only hides it; menuContext keeps its value until the next menu click
     * replaces it.
     */
    override fun onBasicAutomationMenuDismissed() {
        closeMenu()
    }

    /**
     * Call this to get data: nothing is loaded until the first call, so state stays Loading until
     * then.
     */
    fun loadAutomations() {
        loadBasicAutomationsIntent.tryEmit(pageId)
    }

    /**
     * Emitting null hides the bottom sheet.
     */
    private fun closeMenu() {
        _menu.tryEmit(null)
    }
}
