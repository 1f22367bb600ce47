/*
 * Drives the automation list screen for one page. It keeps a history stack of list levels: the
 * root list of basic automations and flows, then any opened folders. Each level is loaded through
 * use cases, and the view model publishes list content, toolbar, refresh availability and
 * predefined templates through LiveData. Every user request goes into an intent flow whose
 * pipeline, started in init, first switches the history and UI to loading, then runs the use case
 * and writes the result into the history entry with the same folder path. Only the entry on top of
 * the history is ever drawn. Navigation, dialogs and snackbars go out through dispatchNavigation,
 * and the screens they open report back through the on...Result methods, most of which reload the
 * current level.
 */
package com.evrilin.ui.automations.list.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.dispatchNavigation
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.common.presentation.webview.WebViewParams
import com.evrilin.data.api.dto.starters.LanviNiaDto
import com.evrilin.data.api.endpoint.ApiEndpointProvider
import com.evrilin.data.api.service.ws.WebSocketClient
import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessage
import com.evrilin.design.R as DesignR
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.di.AppToken
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.FlowChunk
import com.evrilin.domain.entity.FlowFolder
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.connectedChannels
import com.evrilin.domain.entity.merge
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.exceptions.pro.ProStatusRequiredException
import com.evrilin.domain.usecase.LoadFlowsUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.map
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.automations.base.domain.LoadBasicAutomationsAndFlowsUC
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.defaultreply.DefaultReplyBo
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtParams
import com.evrilin.ui.automations.flowrename.FlowRenameParams
import com.evrilin.ui.automations.list.base.*
import com.evrilin.ui.automations.list.base.domain.AutomationListBo
import com.evrilin.ui.automations.list.base.domain.AutomationListBo.Status
import com.evrilin.ui.automations.list.base.domain.DeleteFlowUC
import com.evrilin.ui.automations.list.base.domain.DuplicateFlowUC
import com.evrilin.ui.automations.list.base.domain.peek
import com.evrilin.ui.automations.list.base.domain.pop
import com.evrilin.ui.automations.list.base.domain.push
import com.evrilin.ui.automations.list.base.presentation.vs.AutomationsVs
import com.evrilin.ui.automations.list.base.presentation.vs.ScrollVs
import com.evrilin.ui.automations.list.base.presentation.vs.predefinedTemplatesList
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsParams
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsParams
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaParams
import com.evrilin.ui.automations.templates.presentation.TemplateObraVio
import com.evrilin.ui.automations.templates.presentation.TemplatesAction
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams
import com.evrilin.ui.automations.templates.presentation.TemplatesPayload
import com.evrilin.ui.automations.templates.trackTemplatesListIgLanviNiaClicked
import com.evrilin.ui.automations.templates.trackTemplatesListIgDefaultReplyClicked
import com.evrilin.ui.main.MainFragmentDirections
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.signin.base.domain.AuthSource
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramParams
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Provider
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Result key for the flow and default reply options menus; both menu builders below pass the same
 * string as a literal.
 */
const val AUTOMATION_LIST_MENU = "automation_list_menu"

const val KEY_DUPLICATE_FLOW_NEED_PRO = "duplicate_flow_need_pro"

/**
 * Result keys for screens opened from here; "automation_changed", "edit_flow" and "delete_flow"
 * are also passed as literals in the navigation calls below.
 */
const val RESULT_AUTOMATION_CHANGED = "automation_changed"
const val RESULT_DO_CONNECT_IG = "do_connect_ig"
const val RESULT_EDIT_FLOW = "edit_flow"
const val RESULT_DELETE_FLOW = "delete_flow"

const val RESULT_PROMO_AUTOMATION_CREATED = "promo_automation_created"

/**
 * pageId is supplied through Factory when the view model is created, and everything else is
 * injected. The two load use cases are internal rather than private so that the emitLoadedFlows
 * extension in this package can call loadFlowsUC.
 */
class AutomationListViewModel @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    internal val loadFlowsUC: LoadFlowsUC,
    internal val loadBasicAutomationsAndFlowsUC: LoadBasicAutomationsAndFlowsUC,
    private val deleteFlowUC: DeleteFlowUC,
    private val duplicateFlowUC: DuplicateFlowUC,
    private val syvoTroRepository: SyvoTroRepository,
    webSocketClient: WebSocketClient,
    @AppToken private val token: Provider<String>,
    private val endpointProvider: ApiEndpointProvider,
    private val analytics: Analytics,
    private val marketingAnalytics: MarketingAnalytics
) : BaseViewModel() {
    /**
     * Null means no predefined templates are offered. It is set to the fixed
     * predefinedTemplatesList only when a root load reports no custom flows, and reset to null
     * when one does.
     */
    private val _predefinedTemplates = MutableLiveData<List<TemplateObraVio>?>(null)
    val predefinedTemplates: LiveData<List<TemplateObraVio>?> = _predefinedTemplates

    /**
     * Content of the level on top of history; holds null until the first root load starts, because
     * MutableLiveData is created without a value.
     */
    private val _items = MutableLiveData<ContentVs2<AutomationsVs>?>()
    val items: LiveData<ContentVs2<AutomationsVs>?> = _items

    /**
     * Set to false while a level loads or a delete or duplicate request runs, and back to true
     * when its result arrives.
     */
    private val _refreshAvailability = MutableLiveData<Boolean>()
    val refreshAvailability: LiveData<Boolean> = _refreshAvailability

    /**
     * Saved scroll positions keyed by folder path, with the null key used for the root list.
     * Entries are removed when their level is popped, so reopening a folder starts from the top.
     */
    private val scrollStates: MutableMap<String?, ScrollVs> = mutableMapOf()

    private val _toolbarState = MutableLiveData<ToolbarVs>()
    val toolbarState: LiveData<ToolbarVs> = _toolbarState

    /**
     * One intent flow per request type, each collected by exactly one pipeline set up in init;
     * callers only ever tryEmit into them.
     */
    private val loadFlowsInFolderIntent = ConflatedSharedFlow<Pair<LoadFlowsUC.Params, FlowFolder?>>()
    private val loadAutomationsAndFlowsIntent = ConflatedSharedFlow<LoadBasicAutomationsAndFlowsUC.Params>()
    private val loadMoreFlowsIntent = ConflatedSharedFlow<Pair<LoadFlowsUC.Params, FlowFolder?>>()
    private val deleteFlowIntent = ConflatedSharedFlow<Pair<DeleteFlowUC.Params, FlowFolder?>>()
    private val duplicateFlowIntent = ConflatedSharedFlow<DuplicateFlowUC.Params>()
    private val loadSyvoTroDraftIntent = ConflatedSharedFlow<Page.Id>()

    /**
     * Cached by onPageChanged so every rebuild of the root toolbar can show the page avatar.
     */
    private var avatarUrl: String? = null
    /**
     * List levels, each with its folder, loaded flow chunk, basic automations and status. The code
     * treats the first entry as the root list, with a null folder, and peek() as the level on
     * screen.
     */
    private val history = ArrayDeque<AutomationListBo>()
    /**
     * Passed to toVs on every redraw so the root list can show the stored draft.
     */
    private var isSyvoTroDraftAvailable = false
    /**
     * Read when opening promo screens from predefined templates or conversation starters, to tell
     * them whether Instagram is already connected.
     */
    private var connectedChannels = listOf<ChannelId>()
    private var pageStatus: Page.ProStatus? = null

    init {
        // Root load: history is cleared before the root entry is pushed, so any root refresh drops
        // opened folders and their levels. flatMapLatest cancels a root load still running when a
        // new one is requested.
        loadAutomationsAndFlowsIntent
            .onEach {
                history.clear()
                history.push(AutomationListBo(folder = null, status = Status.Loading))
                // Refresh stays off until onLoadAutomationsAndFlowsResult turns it back on for an
                // error or data result.
                _refreshAvailability.value = false
                _items.value = ContentVs2.Loading
                // The AVATAR payload marks the root toolbar; onPageChanged swaps in a new avatar
                // only while this payload is set.
                _toolbarState.value = ToolbarVs(
                    payload = AutomationListToolbarType.AVATAR,
                    title = R.string.automations_list_toolbar_title.toTextValueResource(),
                    icon = avatarUrl.toImageValue()
                )
            }
            .flatMapLatest { loadBasicAutomationsAndFlowsUC(it) }
            .handleGlobalException()
            .onEach { onLoadAutomationsAndFlowsResult(it) }
            .launchIn(viewModelScope)

        // Folder load: any entry with the same path is removed before the new Loading entry is
        // pushed, so opening or refreshing a folder always leaves one entry for that path. The
        // path is paired with each result so the handler can find its entry even if the history
        // changed while loading.
        loadFlowsInFolderIntent
            .onEach { (params, folder) ->
                history.removeAll { it.folder?.path == folder?.path }
                history.push(AutomationListBo(folder = folder, status = Status.Loading))
                _refreshAvailability.value = false
                _items.value = ContentVs2.Loading
                // Uses the folder title, falling back to the list title when the folder has none,
                // and a close icon in place of the avatar.
                _toolbarState.value = ToolbarVs(
                    payload = AutomationListToolbarType.NAV_CLOSE,
                    title = folder?.title?.toTextValueChars()
                        ?: R.string.automations_list_toolbar_title.toTextValueResource(),
                    icon = DesignR.drawable.ic_close.toImageValue()
                )
            }
            .flatMapLatest { (params, _) -> loadFlowsUC(params).map { params.path to it } }
            .onEach { (path, result) -> onLoadFlowsInFolderResult(result = result, folderName = path) }
            .launchIn(viewModelScope)

        // Next-page load: flatMapConcat runs page requests one after another instead of cancelling
        // them, and each result is merged into the entry whose path matches.
        loadMoreFlowsIntent
            .onEach {
                // Re-pushing the top entry as Loading makes canLoadNextPage return false until the
                // page arrives, so repeated scroll triggers do not request the same page twice.
                history.pop()?.let {
                    history.push(it.copy(status = Status.Loading))
                }
            }
            .flatMapConcat { pair ->
                loadFlowsUC(pair.first).map { pair.first.path to it }
            }
            .onEach { (path, result) -> onLoadMoreFlowsResult(result = result, folderName = path) }
            .launchIn(viewModelScope)

        // Deletes run in order. The namespace and folder path travel with each result in a Triple,
        // so success or failure is applied to the level the flow was deleted from, even after the
        // user has navigated elsewhere.
        deleteFlowIntent
            .onEach { _refreshAvailability.value = false }
            .flatMapConcat { pair ->
                deleteFlowUC(pair.first).map { Triple(it, pair.first.namespace, pair.second?.path) }
            }
            .onEach { triple ->
                when (triple.first) {
                    is ContentBo.Data -> onFlowDeleted(flowNs = triple.second, folderName = triple.third)
                    is ContentBo.Error -> onFlowDeleteError(flowNs = triple.second, folderName = triple.third)
                    // Loading needs no redraw, because onDeleteResult already shows the flow as
                    // pending deletion.
                    ContentBo.Loading -> Unit
                }
            }
            .launchIn(viewModelScope)

        // Duplicate: success reloads the current level and shows a snackbar; errors go to
        // onFlowDuplicateError, which also re-enables refresh.
        duplicateFlowIntent
            .onEach { _refreshAvailability.value = false }
            .flatMapConcat { duplicateFlowUC(it) }
            .onContentData { onFlowDuplicateSuccess() }
            .onContentError(false) { onFlowDuplicateError(it) }
            .launchIn(viewModelScope)

        // Any data message from the web socket is taken as a change to automations, and the
        // current level and the draft state are reloaded.
        webSocketClient.messages
            .filterIsInstance<DownstreamMessage.Data>()
            .onEach { onAutomationsChanged() }
            .launchIn(viewModelScope)

        // Draft check for the next-post CGT type; a non-null config counts as an available draft.
        loadSyvoTroDraftIntent
            .flatMapConcat { syvoTroRepository.loadDraftCgtConfig(it, SyvoTroTypeBo.IgCgtNextPost) }
            .onContentData {
                isSyvoTroDraftAvailable = it != null
                // Only the root list shows the draft, so refresh it when it is on screen
                if (_items.value is ContentVs2.Data && history.peek()?.folder == null) {
                    // firstOrNull() is the root entry, which is also the top here because the
                    // check above required a null folder.
                    history.firstOrNull()
                        ?.let { _items.value = it.toVs(isSyvoTroDraftAvailable) }
                }
            }
            .launchIn(viewModelScope)

        // The initial root load and draft check are requested only after every pipeline above is
        // set up.
        loadAutomationsAndFlowsIntent.tryEmit(
            LoadBasicAutomationsAndFlowsUC.Params(
                pageId = pageId,
                channelId = ChannelId.Instagram
            )
        )
        loadSyvoTroDraftIntent.tryEmit(pageId)
    }

    /**
     * Returns the saved position of the level on screen. It falls back to a default ScrollVs()
     * when nothing is saved or the history is empty.
     */
    fun getScrollState(): ScrollVs = history.peek()?.let { scrollStates[it.folder?.path] } ?: ScrollVs()

    fun onCreate() {
        analytics.trackAutomationListOpened(pageId)
    }

    fun onResume() {
        // A draft may have been created or finished on another screen, so it is checked again on
        // every resume.
        loadSyvoTroDraftIntent.tryEmit(pageId)
    }

    /**
     * Asks for the page after the top entry's chunk, using that chunk's limiter and the folder
     * path, which is null for the root. Does nothing when the history is empty or no chunk has
     * loaded yet.
     */
    fun onLoadNextPage() {
        val lastItem = history.peek() ?: return
        val tail = lastItem.flowChunk ?: return
        loadMoreFlowsIntent.tryEmit(
            LoadFlowsUC.Params(
                pageId = pageId,
                path = lastItem.folder?.path,
                limiter = tail.limiter
            ) to lastItem.folder
        )
    }

    /**
     * Example: a top entry that is Idle with a limiter other than Limiter.NULL gives true. A
     * Loading or Error status, or a Limiter.NULL limiter, gives false.
     */
    fun canLoadNextPage(): Boolean = history.peek()?.flowChunk?.limiter != Limiter.NULL &&
            history.peek()?.status == Status.Idle

    /**
     * Saves under the top entry's folder path; positions reported while the history is empty are
     * dropped.
     */
    fun onScrollChanged(position: Int, offset: Int) {
        val item = history.peek() ?: return
        scrollStates[item.folder?.path] = ScrollVs(position, offset)
    }

    /**
     * Only NoConnection and Oops lead to a retry, which reloads either the root or the folder on
     * screen from its first page.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason2) {
        if (reason != EmptyVsReason.NoConnection && reason != EmptyVsReason.Oops) return

        val folder = history.peek()?.folder

        if (folder == null) {
            loadAutomationsAndFlowsIntent.tryEmit(
                LoadBasicAutomationsAndFlowsUC.Params(
                    pageId = pageId,
                    channelId = ChannelId.Instagram
                )
            )
        } else {
            loadFlowsInFolderIntent.tryEmit(
                LoadFlowsUC.Params(
                    pageId = pageId,
                    path = folder.path,
                    limiter = Limiter.NULL
                ) to folder
            )
        }
    }

    fun onEmptyViewSecondButtonClick(reason: EmptyVsReason2) {
        // Only Oops has a second button action, opening the support page in a custom tab.
        if (reason == EmptyVsReason.Oops) {
            dispatchNavigation(
                action = GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource())
            )
        }
    }

    fun onNewActionClick() {
        analytics.trackAutomationListNewClicked(pageId)
        navigateToAutomationTemplates(source = ScreenName.AutomationList)
    }

    fun onItemClicked(vs: ListItemVs) {
        // Items without a payload are not clickable here; the payload type picks the handler.
        val payload = vs.payload ?: return
        when (payload) {
            is DefaultReplyItemPayload -> {
                onDefaultReplyClicked(payload.channel, payload.defaultReply)
            }

            is LanviNiaDto -> {
                onConversationStarterClicked(payload)
            }

            is FlowFolder -> {
                onFlowFolderClicked(payload)
            }

            else -> {
                Timber.e("Unsupported payload on Automation List: ${payload::class.java.simpleName}")
            }
        }
    }

    fun onBackPressed(): Boolean {
        // Pops the level on screen and forgets its scroll state. Example: with [root, folder A], A
        // is popped, root is redrawn with the avatar toolbar and false is returned. With only
        // [root], the root is popped, nothing remains and true is returned.
        val lastIncomeItem = history.pop()

        lastIncomeItem?.let {
            scrollStates.remove(it.folder?.path)
        }

        val item = history.peek()

        if (item != null) {
            // The root is recognised by == against the first entry, which decides between the
            // avatar and close toolbar.
            val isRootFolder = item == history.firstOrNull()

            _refreshAvailability.value = true
            _items.value = item.toVs(isSyvoTroDraftAvailable)
            _toolbarState.value = ToolbarVs(
                payload = if (isRootFolder) {
                    AutomationListToolbarType.AVATAR
                } else {
                    AutomationListToolbarType.NAV_CLOSE
                },
                title = item.folder?.title?.toTextValueChars()
                    ?: R.string.automations_list_toolbar_title.toTextValueResource(),
                icon = if (isRootFolder) {
                    avatarUrl.toImageValue()
                } else {
                    DesignR.drawable.ic_close.toImageValue()
                }
            )
            return false
        } else {
            return true
        }
    }

    fun onNavigationIconClicked() {
        // Pops every level above the root, dropping their scroll states, then shows the root with
        // the avatar toolbar. If the history is empty, only the toolbar is reset.
        var lastFolder = history.firstOrNull()

        while (history.peek() != lastFolder) {
            val item = history.pop()
            scrollStates.remove(item?.folder?.path)
        }

        _toolbarState.value = ToolbarVs(
            payload = AutomationListToolbarType.AVATAR,
            title = R.string.automations_list_toolbar_title.toTextValueResource(),
            icon = avatarUrl.toImageValue()
        )

        lastFolder?.let {
            _items.value = it.toVs(isSyvoTroDraftAvailable)
        }
    }

    /**
     * Each handled template opens the automations promo screen with the result key
     * "automation_changed", so creating an automation there comes back as
     * RESULT_AUTOMATION_CHANGED. The two trigger templates also pass whether Instagram is
     * connected.
     */
    fun onPredefinedTemplateClicked(payload: TemplatesPayload) {
        when (payload) {
            is TemplatesPayload.InstagramDefaultReply -> {
                analytics.trackTemplatesListIgDefaultReplyClicked(pageId, ScreenName.AutomationsListPredefinedTemplates)
                dispatchNavigation(
                    action = GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationsPromo,
                        params = AutomationPromoParams.Trigger(
                            pageId = pageId,
                            sourceScreenName = ScreenName.AutomationsListPredefinedTemplates,
                            resultKey = "automation_changed",
                            channelId = ChannelId.Instagram,
                            triggerType = TriggerType.DefaultReply,
                            isChannelConnected = connectedChannels.contains(ChannelId.Instagram)
                        )
                    )
                )
            }

            is TemplatesPayload.InstagramLanviNia -> {
                analytics.trackTemplatesListIgLanviNiaClicked(
                    pageId = pageId,
                    source = ScreenName.AutomationsListPredefinedTemplates
                )
                dispatchNavigation(
                    action = GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationsPromo,
                        params = AutomationPromoParams.Trigger(
                            pageId = pageId,
                            sourceScreenName = ScreenName.AutomationsListPredefinedTemplates,
                            resultKey = "automation_changed",
                            channelId = ChannelId.Instagram,
                            triggerType = TriggerType.LanviNia(hasStarters = false),
                            isChannelConnected = connectedChannels.contains(ChannelId.Instagram)
                        )
                    )
                )
            }

            is TemplatesPayload.QuickCampaign -> {
                dispatchNavigation(
                    action = GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationsPromo,
                        params = AutomationPromoParams.QuickCampaign(
                            pageId = pageId,
                            sourceScreenName = ScreenName.AutomationsListPredefinedTemplates,
                            resultKey = "automation_changed",
                            campaignId = payload.id,
                            campaign = payload.campaign
                        )
                    )
                )
            }

            // Only the templates of the predefined list reach this screen; the others open from
            // the templates screen.
            else -> Unit
        }
    }

    /**
     * Opens the full templates screen, tagged with the predefined templates list as its source.
     */
    fun onAllTemplatesButtonClicked() {
        analytics.trackPredefinedTemplatesAllTemplatesClicked(pageId)
        navigateToAutomationTemplates(ScreenName.AutomationsListPredefinedTemplates)
    }

    /**
     * Assisted factory: the page id is the only runtime argument, and Dagger provides the other
     * constructor dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(pageId: Page.Id): AutomationListViewModel
    }

    /**
     * "more_flow" is the only paging action; any other id is ignored.
     */
    fun onPagingActionClicked(id: String) {
        when (id) {
            "more_flow" -> onLoadNextPage()
        }
    }

    /**
     * Stores the page's avatar, pro status and connected channels for later navigation and toolbar
     * rebuilds.
     */
    fun onPageChanged(page: Page) {
        avatarUrl = page.avatarUrl
        pageStatus = page.proStatus
        connectedChannels = page.connectedChannels()
        _toolbarState.value?.let {
            // Folder toolbars show the close icon, so the new avatar is applied only while the
            // root toolbar is showing.
            if (it.payload == AutomationListToolbarType.AVATAR) {
                _toolbarState.value = it.copy(icon = avatarUrl.toImageValue())
            }
        }
    }

    /**
     * Every right icon tap with an AutomationListItemType payload is tracked, but only the default
     * reply item opens a menu.
     */
    fun onItemRightIconClicked(iconVs: IconVs) {
        (iconVs.payload as? AutomationListItemType)?.let {
            analytics.trackAutomationListRightIconClicked(pageId, it.toType())
            when (it) {
                is AutomationListItemType.Flow -> Unit
                is AutomationListItemType.DefaultReply -> onDefaultReplyRightIconClicked(it)
                AutomationListItemType.ConversationStarter -> Unit
                AutomationListItemType.Folder -> Unit
            }
        }
    }

    /**
     * ShowDeleteConfirmDialog is the accept action of the delete dialog and is acted on in
     * onDeleteResult, so it is ignored here.
     */
    fun onMenuItemSelected(action: AutomationListAction) {
        when (action) {
            is AutomationListAction.DeleteFlow -> onDeleteMenuItemClicked(action)
            is AutomationListAction.OpenInFlowBuilder -> onOpenInFlowBuilderMenuItemClicked(action)
            is AutomationListAction.DuplicateFlow -> onDuplicateMenuItemClicked(action)
            is AutomationListAction.RenameFlow -> onRenameFlowMenuItemClicked(action)
            is AutomationListAction.ShowDeleteConfirmDialog -> Unit
        }
    }

    /**
     * Only the FensaLia templates action opens the connect screen; any other action is ignored.
     */
    fun onDoFensaLiaResult(action: Action) {
        when (action) {
            is TemplatesAction.FensaLia -> {
                dispatchNavigation(
                    action = GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.fensaLia,
                        params = ConnectInstagramParams(
                            ScreenName.AutomationList,
                            pageId,
                            null,
                            AuthSource.FACEBOOK,
                            false
                        )
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Reloads the level on screen from its first page: the root when its folder is null, otherwise
     * that folder. Unlike onAutomationsChanged, it does not re-check the draft.
     */
    fun onRefreshSwiped() {
        val lastItem = history.peek()
        val folder = lastItem?.folder
        if (folder == null) {
            loadAutomationsAndFlowsIntent.tryEmit(
                LoadBasicAutomationsAndFlowsUC.Params(
                    pageId = pageId,
                    channelId = ChannelId.Instagram
                )
            )
        } else {
            loadFlowsInFolderIntent.tryEmit(
                LoadFlowsUC.Params(
                    pageId = pageId,
                    path = folder.path,
                    limiter = Limiter.NULL
                ) to folder
            )
        }
    }

    /**
     * Applies a root load result to the entry on top of history.
     */
    private fun onLoadAutomationsAndFlowsResult(result: ContentBo<LoadBasicAutomationsAndFlowsUC.FlowsAndAutomations>) {
        when (result) {
            ContentBo.Loading -> Unit

            is ContentBo.Error -> {
                _refreshAvailability.value = true
                // The top entry is re-pushed with Error status, and the whole list is replaced by
                // an error view built from the throwable.
                history.pop()?.let {
                    history.push(it.copy(status = Status.Error))
                }
                _items.value = ContentVs2.Error(result.throwable.toEmptyVs2())
            }

            is ContentBo.Data -> {
                // Stores the basic automations and the first flow chunk on the top entry and marks
                // it Idle.
                val lastItem = history.pop()?.copy(
                    basicAutomations = result.value.automations,
                    flowChunk = result.value.flows,
                    status = Status.Idle
                )?.also {
                    history.push(it)
                }
                _refreshAvailability.value = true
                // With no custom flows, predefined templates are published and the method returns
                // before _items is set.
                if (!result.value.hasCustomFlows) {
                    analytics.trackPredefinedTemplatesOpened(pageId = pageId)
                    _predefinedTemplates.value = predefinedTemplatesList
                    return
                }

                _predefinedTemplates.value = null
                _items.value = lastItem?.toVs(isSyvoTroDraftAvailable)
            }
        }
    }

    /**
     * Applies a folder load result to the entry whose folder path matches folderName, rather than
     * to whatever is on top.
     */
    private fun onLoadFlowsInFolderResult(result: ContentBo<FlowChunk>, folderName: String?) {
        when (result) {
            ContentBo.Loading -> Unit

            is ContentBo.Error -> {
                _refreshAvailability.value = true
                // indexOfFirst gives -1 when the folder was popped while loading; the result is
                // then dropped.
                val index = history.indexOfFirst { it.folder?.path == folderName }
                val lastItem = if (index > -1) {
                    val newItem = history[index].copy(status = Status.Error)
                    history[index] = newItem
                    newItem
                } else {
                    null
                }

                // Identity check against the top entry. Example: the user opens folder A and
                // presses back before it loads. A's entry is gone, lastItem is null, peek() is the
                // root, so the root's content is not replaced by an error.
                if (lastItem === history.peek()) {
                    _items.value = ContentVs2.Error(result.throwable.toEmptyVs2())
                }
                // The throwable is also passed to the global exception handler after the entry is
                // marked.
                result.throwable.handleGlobalException()
            }

            is ContentBo.Data -> {
                _refreshAvailability.value = true
                val index = history.indexOfFirst { it.folder?.path == folderName }
                val lastItem = if (index > -1) {
                    val newItem = history[index].copy(flowChunk = result.value, status = Status.Idle)
                    history[index] = newItem
                    newItem
                } else {
                    null
                }

                if (lastItem === history.peek()) {
                    _items.value = lastItem?.toVs(isSyvoTroDraftAvailable)
                }
            }
        }
    }

    /**
     * Applies a next-page result to the matching entry; the entry stays on the stack throughout,
     * so only the on-screen check decides whether to redraw.
     */
    private fun onLoadMoreFlowsResult(result: ContentBo<FlowChunk>, folderName: String?) {
        when (result) {
            ContentBo.Loading -> Unit

            is ContentBo.Error -> {
                _refreshAvailability.value = true
                val index = history.indexOfFirst { it.folder?.path == folderName }
                val lastItem = if (index > -1) {
                    val newItem = history[index].copy(status = Status.Error)
                    history[index] = newItem
                    newItem
                } else {
                    null
                }
                // A failed next page does not replace the list with an error view. The entry is
                // redrawn with Error status and keeps the flows already loaded.
                if (lastItem === history.peek()) {
                    _items.value = lastItem?.toVs(isSyvoTroDraftAvailable)
                }
            }

            is ContentBo.Data -> {
                _refreshAvailability.value = true
                val index = history.indexOfFirst { it.folder?.path == folderName }
                val lastItem = if (index > -1) {
                    // The new page is merged into the chunk already stored for that entry rather
                    // than replacing it.
                    val newItem = history[index].copy(
                        flowChunk = history[index].flowChunk.merge(result.value),
                        status = Status.Idle
                    )
                    history[index] = newItem
                    newItem
                } else {
                    null
                }

                if (lastItem === history.peek()) {
                    _items.value = lastItem?.toVs(isSyvoTroDraftAvailable)
                }
            }
        }
    }

    /**
     * WebSyvoTro and BasicBuilder flows open the results screen with edit key "edit_flow".
     * NativeSyvoTro flows open the CGT preview instead.
     */
    fun onFlowClicked(bo: FlowEntity) {
        when (val builderType = bo.builderType) {
            is BuilderType.WebSyvoTro, BuilderType.BasicBuilder -> {
                analytics.trackAutomationListFlowClicked(
                    pageId = pageId,
                    flowName = bo.name,
                    flowChannelIds = bo.contents.map { it.channelId }
                )
                dispatchNavigation(
                    action = GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationResults,
                        params = AutomationResultsParams(
                            editResultKey = "edit_flow",
                            namespace = bo.namespace,
                            pageId = pageId,
                            automationName = bo.name,
                            builderType = builderType
                        )
                    )
                )
            }

            is BuilderType.NativeSyvoTro -> {
                analytics.trackAutomationListSyvoTroFlowClicked(pageId, bo.name)
                dispatchNavigation(
                    action = GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationCgtPreview,
                        params = CgtAutomationResultsParams(
                            namespace = bo.namespace,
                            automationName = bo.name,
                            pageId = pageId,
                            builderType = builderType
                        )
                    )
                )
            }
        }
    }

    /**
     * Builds the flow options menu. Its result comes back under "automation_list_menu", and the
     * chosen payload reaches onMenuItemSelected.
     */
    fun onFlowOptionsClicked(bo: FlowEntity) {
        dispatchNavigation(
            MainFragmentDirections.navigateToMenu(
                params = CustomMenuArgs(
                    resultKey = "automation_list_menu",
                    items = listOfNotNull(
                        TextWithIconItemVs(
                            text = R.string.title_open_in_flow_builder.toTextValueResource(),
                            payload = AutomationListAction.OpenInFlowBuilder(bo.namespace),
                            icon = DesignR.drawable.ic_flow.toImageValue()
                        ).takeIf {
                            // takeIf yields null for other builder types, and listOfNotNull drops
                            // it, so only BasicBuilder flows offer the flow builder item.
                            bo.builderType is BuilderType.BasicBuilder
                        },
                        TextWithIconItemVs(
                            text = R.string.title_rename.toTextValueResource(),
                            payload = AutomationListAction.RenameFlow(bo.namespace, bo.name),
                            icon = DesignR.drawable.ic_edit.toImageValue()
                        ),
                        TextWithIconItemVs(
                            text = R.string.title_duplicate.toTextValueResource(),
                            payload = AutomationListAction.DuplicateFlow(bo.namespace),
                            icon = DesignR.drawable.ic_copy.toImageValue()
                        ),
                        TextWithIconItemVs(
                            text = R.string.title_delete.toTextValueResource(),
                            textColor = DesignR.color.branded_red_300,
                            payload = AutomationListAction.DeleteFlow(
                                AutomationListItemType.Flow(bo.namespace, bo.name)
                            ),
                            icon = DesignR.drawable.ic_delete.toImageValue(
                                DesignR.color.branded_red_300.toColorValueResource()
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * Opens the folder by requesting a first-page load (Limiter.NULL) for its path; the return
     * value is that of tryEmit.
     */
    private fun onFlowFolderClicked(folder: FlowFolder): Boolean {
        analytics.trackAutomationListFolderClicked(pageId)
        return loadFlowsInFolderIntent.tryEmit(
            LoadFlowsUC.Params(
                pageId = pageId,
                path = folder.path,
                limiter = Limiter.NULL
            ) to folder
        )
    }

    /**
     * Only asks for confirmation; the delete itself starts in onDeleteResult when the dialog's
     * accept action comes back.
     */
    private fun onDeleteMenuItemClicked(action: AutomationListAction.DeleteFlow) {
        analytics.trackMenuAutomationListDeleteClicked(pageId)
        dispatchNavigation(
            action = GlobalNavigationAction.ShowAlertDialog(
                key = "delete_flow",
                params = AlertDialogParams(
                    title = R.string.automation_list_dialog_delete_flow_title.toTextValueResource(),
                    message = R.string.automation_list_dialog_delete_flow_message.toTextValueResource(),
                    acceptText = R.string.automation_list_dialog_delete_flow_accept_action.toTextValueResource(),
                    declineText = R.string.automation_list_dialog_delete_flow_decline_action.toTextValueResource(),
                    acceptAction = AutomationListAction.ShowDeleteConfirmDialog(action.flow.namespace)
                )
            )
        )
    }

    /**
     * Opens the flow in a web view. The URL is built from the endpoint, the page id and the flow
     * namespace, and the bearer token is read from the provider at click time.
     */
    private fun onOpenInFlowBuilderMenuItemClicked(action: AutomationListAction.OpenInFlowBuilder) {
        analytics.trackMenuAutomationListOpenWebViewClicked(pageId)
        dispatchNavigation(
            action = GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.webView,
                params = WebViewParams(
                    url = "${endpointProvider.url}/fb${pageId.asStringId()}/webview/${action.flowNs}".toTextValueChars(),
                    headers = mapOf(AUTH_HEADER to "Bearer ${token.get()}")
                )
            )
        )
    }

    /**
     * Tracks the tap and queues a duplicate request for this flow on the current page.
     */
    private fun onDuplicateMenuItemClicked(action: AutomationListAction.DuplicateFlow) {
        analytics.trackMenuAutomationListDuplicateClicked(pageId)
        duplicateFlowIntent.tryEmit(DuplicateFlowUC.Params(pageId, action.flowNs, null))
    }

    /**
     * Opens the rename screen with the flow's current name; the result key is
     * "automation_renamed".
     */
    private fun onRenameFlowMenuItemClicked(action: AutomationListAction.RenameFlow) {
        analytics.trackMenuAutomationListRenameClicked(pageId)
        dispatchNavigation(
            action = GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.automationRename,
                params = FlowRenameParams(
                    resultKey = "automation_renamed",
                    flowNamespace = action.flowNs,
                    name = action.name,
                    pageId = pageId
                )
            )
        )
    }

    /**
     * On accept, the flow is marked pending deletion in the top entry and redrawn before the
     * request runs. The predicate form of map selects the flow by namespace. Any other action
     * counts as a decline and is only tracked.
     */
    fun onDeleteResult(action: Action) {
        when (action) {
            is AutomationListAction.ShowDeleteConfirmDialog -> {
                analytics.trackDialogConfirmDeleteAutomationAcceptClicked(pageId)
                // Mark the flow as being deleted until the request completes
                val lastItem = history.pop()
                    ?.let { item ->
                        item.copy(
                            flowChunk = item.flowChunk?.let { chunk ->
                                chunk.copy(
                                    flows = chunk.flows.map({ it.namespace == action.flowNs }) {
                                        it.copy(isPendingDeletion = true)
                                    }
                                )
                            }
                        )
                    }?.also {
                        history.push(it)
                    }

                // The folder of the entry that was marked is sent along, so onFlowDeleted or
                // onFlowDeleteError update that same entry later.
                deleteFlowIntent.tryEmit(DeleteFlowUC.Params(pageId, action.flowNs) to lastItem?.folder)
                _items.value = lastItem?.toVs(isSyvoTroDraftAvailable)
            }

            else -> analytics.trackDialogConfirmDeleteAutomationDeclineClicked(pageId)
        }
    }

    /**
     * Removes the deleted flow from the entry for its folder and redraws only if that entry is on
     * screen. The snackbar is shown even when the folder has since been left.
     */
    private fun onFlowDeleted(flowNs: String, folderName: String?) {
        val index = history.indexOfFirst { it.folder?.path == folderName }
        if (index > -1) {
            history[index] = history[index].copy(
                flowChunk = history[index].flowChunk?.copy(
                    flows = history[index].flowChunk?.flows.orEmpty().filter { it.namespace != flowNs }
                )
            )
            if (history[index] === history.peek()) {
                _items.value = history[index].toVs(isSyvoTroDraftAvailable)
            }
        }

        _refreshAvailability.value = true
        dispatchNavigation(
            action = GlobalNavigationAction.Snackbar(
                text = R.string.automation_list_flow_deleted.toTextValueResource()
            )
        )
    }

    /**
     * Clears the pending deletion flag on the flow in the entry for its folder, so the flow shows
     * as normal again.
     */
    private fun onFlowDeleteError(flowNs: String, folderName: String?) {
        val index = history.indexOfFirst { it.folder?.path == folderName }
        val lastItem = if (index > -1) {
            // Restore the flow that failed to be deleted
            val item = history[index].copy(
                flowChunk = history[index].flowChunk?.let { chunk ->
                    chunk.copy(
                        flows = chunk.flows.map({ it.namespace == flowNs }) {
                            it.copy(isPendingDeletion = false)
                        }
                    )
                }
            )
            history[index] = item
            item
        } else {
            null
        }

        _refreshAvailability.value = true
        // Redraws only when the updated entry is the level on screen; a null lastItem never
        // matches a non-empty history.
        if (lastItem == history.peek()) {
            _items.value = lastItem?.toVs(isSyvoTroDraftAvailable)
        }
        // The error snackbar appears only while the flow is still present in that entry's chunk.
        lastItem
            ?.flowChunk
            ?.flows
            ?.firstOrNull { it.namespace == flowNs }
            ?.let {
                dispatchNavigation(
                    action = GlobalNavigationAction.Snackbar(
                        text = R.string.automation_list_deletion_error.toTextValueResource()
                    )
                )
            }
    }

    /**
     * Success reloads the current level through onAutomationsChanged so the copy appears, then
     * confirms with a snackbar.
     */
    private fun onFlowDuplicateSuccess() {
        onAutomationsChanged()
        dispatchNavigation(
            action = GlobalNavigationAction.Snackbar(
                text = R.string.automation_list_flow_duplicated.toTextValueResource()
            )
        )
    }

    /**
     * A ProStatusRequiredException opens the pro dialog with the duplicate block reason; any other
     * error shows a generic snackbar.
     */
    private fun onFlowDuplicateError(throwable: Throwable) {
        _refreshAvailability.value = true
        if (throwable is ProStatusRequiredException) {
            dispatchNavigation(
                action = GlobalNavigationAction.ShowProRequireDialog(BlockReason.Automation.Duplicate)
            )
        } else {
            dispatchNavigation(
                action = GlobalNavigationAction.Snackbar(
                    text = R.string.automation_list_flow_duplicate_error.toTextValueResource()
                )
            )
        }
    }

    /**
     * Default reply items get a menu with the flow builder entry only, under the same result key
     * as the flow menu.
     */
    private fun onDefaultReplyRightIconClicked(payload: AutomationListItemType.DefaultReply) {
        dispatchNavigation(
            MainFragmentDirections.navigateToMenu(
                params = CustomMenuArgs(
                    resultKey = "automation_list_menu",
                    items = listOfNotNull(
                        TextWithIconItemVs(
                            text = R.string.title_open_in_flow_builder.toTextValueResource(),
                            payload = AutomationListAction.OpenInFlowBuilder(payload.namespace),
                            icon = DesignR.drawable.ic_flow.toImageValue()
                        )
                    )
                )
            )
        )
    }

    /**
     * With existing starters, the starters list opens. Without them, the promo screen for
     * conversation starters opens with the connection state taken from connectedChannels.
     */
    private fun onConversationStarterClicked(lanviNiaDto: LanviNiaDto) {
        if (lanviNiaDto.hasStarters) {
            analytics.trackAutomationListConversationStarterClicked(pageId)
            dispatchNavigation(
                MainFragmentDirections.navigateToLanviNiaList(
                    params = LanviNiaParams(
                        pageId = pageId,
                        isEnabled = lanviNiaDto.isEnabled
                    )
                )
            )
        } else {
            analytics.trackTemplatesListIgLanviNiaClicked(
                pageId = pageId,
                source = ScreenName.AutomationList
            )
            dispatchNavigation(
                action = GlobalNavigationAction.Deeplink(
                    deeplink = GlobalDeeplinks.automationsPromo,
                    params = AutomationPromoParams.Trigger(
                        pageId = pageId,
                        sourceScreenName = ScreenName.AutomationList,
                        resultKey = "automation_changed",
                        channelId = ChannelId.Instagram,
                        triggerType = TriggerType.LanviNia(lanviNiaDto.hasStarters),
                        isChannelConnected = connectedChannels.contains(ChannelId.Instagram)
                    )
                )
            )
        }
    }

    /**
     * A configured default reply opens its flow's results; any other state opens the promo screen
     * to create one.
     */
    private fun onDefaultReplyClicked(channel: ChannelId, defaultReply: DefaultReplyBo) {
        if (defaultReply is DefaultReplyBo.Data) {
            analytics.trackAutomationListDefaultReplyClicked(pageId)
            // A Data state without a flow is tracked as a click, then returns without navigating.
            val defaultReplyFlow = defaultReply.triggerableFlow.flow ?: return
            dispatchNavigation(
                action = GlobalNavigationAction.Deeplink(
                    deeplink = GlobalDeeplinks.automationResults,
                    params = AutomationResultsParams(
                        editResultKey = "edit_flow",
                        namespace = defaultReplyFlow.namespace,
                        pageId = pageId,
                        automationName = defaultReplyFlow.name,
                        builderType = BuilderType.BasicBuilder
                    )
                )
            )
        } else {
            analytics.trackTemplatesListIgDefaultReplyClicked(pageId, ScreenName.AutomationList)
            // isChannelConnected is false only for DefaultReplyBo.ChannelNotConnected; every other
            // non-Data state counts as connected.
            dispatchNavigation(
                action = GlobalNavigationAction.Deeplink(
                    deeplink = GlobalDeeplinks.automationsPromo,
                    params = AutomationPromoParams.Trigger(
                        pageId = pageId,
                        sourceScreenName = ScreenName.AutomationList,
                        resultKey = "automation_changed",
                        channelId = channel,
                        triggerType = TriggerType.DefaultReply,
                        isChannelConnected = defaultReply != DefaultReplyBo.ChannelNotConnected
                    )
                )
            )
        }
    }

    /**
     * Re-checks the draft, then reloads the level on screen from its first page: the root when its
     * folder is null, otherwise that folder. The web socket pipeline, duplicate success and the
     * result callbacks below all end here.
     */
    fun onAutomationsChanged() {
        loadSyvoTroDraftIntent.tryEmit(pageId)
        val lastItem = history.peek()
        val folder = lastItem?.folder
        if (folder == null) {
            loadAutomationsAndFlowsIntent.tryEmit(
                LoadBasicAutomationsAndFlowsUC.Params(
                    pageId = pageId,
                    channelId = ChannelId.Instagram
                )
            )
        } else {
            loadFlowsInFolderIntent.tryEmit(
                LoadFlowsUC.Params(
                    pageId = pageId,
                    path = folder.path,
                    limiter = Limiter.NULL
                ) to folder
            )
        }
    }

    /**
     * The result callbacks below all come down to a reload of the current level and the draft
     * state.
     */
    fun onSyvoTroResult() {
        onAutomationsChanged()
    }

    fun onLanviNiaListChanged() {
        onAutomationsChanged()
    }

    fun onKeywordCreationResult() {
        onAutomationsChanged()
    }

    fun onStoryReplyCreationResult() {
        onAutomationsChanged()
    }

    fun onFennoZaCreationResult() {
        onAutomationsChanged()
    }

    /**
     * Opens the CGT screen for the next-post type, resuming from the stored draft.
     */
    fun onFinishSyvoTroClicked() {
        analytics.trackAutomationsListSyvoTroFinishClicked(pageId)
        dispatchNavigation(
            action = GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.syvoTroCgt,
                params = SyvoTroCgtParams(
                    pageId = pageId,
                    type = SyvoTroTypeBo.IgCgtNextPost,
                    input = SyvoTroCgtParams.Input.StoredDraft
                )
            )
        )
    }

    /**
     * Every entry to the templates screen uses the "automation_changed" result key, so an
     * automation created there triggers a reload.
     */
    private fun navigateToAutomationTemplates(source: ScreenName) {
        dispatchNavigation(
            action = GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.automationsTemplates,
                params = TemplatesListFragmentParams(
                    pageId = pageId,
                    sourceScreenName = source,
                    resultKey = "automation_changed"
                )
            )
        )
    }

    /** The analytics type of a right-icon tap (the R8 app/automations/list/AutomationListCallbacks names them so). */
    private fun AutomationListItemType.toType(): String = when (this) {
        is AutomationListItemType.Flow -> "flow"
        is AutomationListItemType.DefaultReply -> "default_reply"
        AutomationListItemType.ConversationStarter -> "conversation_starters"
        AutomationListItemType.Folder -> "folder"
    }

    companion object {
        /**
         * Header name used for the bearer token in the flow builder web view.
         */
        const val AUTH_HEADER = "Authorization"
    }
}
