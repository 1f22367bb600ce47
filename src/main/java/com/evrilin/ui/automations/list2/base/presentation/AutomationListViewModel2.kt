/*
 * Drives the automation list screen for one page, either at the root or inside the folder given by
 * params.path. A remote load supplies loading and error status and a paging Limiter. It is started
 * by an intent flow, refreshed silently and extended page by page. The rows themselves come from
 * the repository's local observation, which runs between onStart and onStop. The two are combined
 * and written into a MutableStateFlow, which the UI reads through a 500 ms debounce; at the root
 * the state also carries basic automations and a draft from their delegates. Clicks are tracked in
 * analytics and then handed to one of three delegates, whose navigation events are merged with
 * this view model's own.
 */
package com.evrilin.ui.automations.list2.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.android.ex.mergeWith
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.combineContent
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.flags.v2.FeatureToggleKey
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.flags.v2.LocalFeatureToggles
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.getValueOrNull
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository
import com.evrilin.ui.automations.list2.automation.domain.AutomationActionsRepository
import com.evrilin.ui.automations.list2.automation.presentation.AutomationViewModelDelegate
import com.evrilin.ui.automations.list2.base.domain.AutomationsAndFoldersBo
import com.evrilin.ui.automations.list2.base.domain.AutomationsRepositoryFactory
import com.evrilin.ui.automations.list2.base.trackAutomationListAutomationClicked
import com.evrilin.ui.automations.list2.base.trackAutomationListAutomationMenuClicked
import com.evrilin.ui.automations.list2.base.trackAutomationListConversationStarterClicked
import com.evrilin.ui.automations.list2.base.trackAutomationListDefaultReplyClicked
import com.evrilin.ui.automations.list2.base.trackAutomationListDefaultReplyMenuClicked
import com.evrilin.ui.automations.list2.base.trackAutomationListFolderClicked
import com.evrilin.ui.automations.list2.base.trackAutomationListFollowToDmClicked
import com.evrilin.ui.automations.list2.base.trackAutomationListFollowToDmMenuClicked
import com.evrilin.ui.automations.list2.base.trackAutomationListNewClicked
import com.evrilin.ui.automations.list2.base.trackAutomationListOpened
import com.evrilin.ui.automations.list2.base.trackAutomationsListSyvoTroDraftClicked
import com.evrilin.ui.automations.list2.base.trackDialogConfirmDeleteAutomationAcceptClicked
import com.evrilin.ui.automations.list2.base.trackMenuAutomationListDeleteClicked
import com.evrilin.ui.automations.list2.base.trackMenuAutomationListDuplicateClicked
import com.evrilin.ui.automations.list2.base.trackMenuAutomationListEditClicked
import com.evrilin.ui.automations.list2.base.trackMenuAutomationListRenameClicked
import com.evrilin.ui.automations.list2.basicautomations.domain.BasicAutomationsRepositoryFactory
import com.evrilin.ui.automations.list2.basicautomations.presentation.BasicAutomationsViewModelDelegate
import com.evrilin.ui.automations.list2.draftautomation.DraftAutomationViewModelDelegate
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationParams
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams
import com.evrilin.util.Event
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Created through the assisted Factory below, so params come from the caller while every other
 * dependency is injected.
 */
internal class AutomationListViewModel2 @AssistedInject constructor(
    @Assisted private val params: AutomationListParams,
    private val analytics: Analytics,
    observePageUC: ObservePageFlowUC,
    automationsRepositoryFactory: AutomationsRepositoryFactory,
    basicAutomationsRepositoryFactory: BasicAutomationsRepositoryFactory,
    automationActionsRepository: AutomationActionsRepository,
    syvoTroRepository: SyvoTroRepository,
    featureToggles: FeatureToggles,
) : BaseViewModel(), AutomationListCallbacks {

    /**
     * Null means the root directory and any other value is a folder path. It selects the init
     * branch, decides whether silent refreshes also reload basic automations, and is the path
     * observed, loaded and cleared in the repository.
     */
    private val path = params.path
    /**
     * A single repository serves remote loads, local observation, validity changes, single lookups
     * and cache clearing for this page, tagged with ALIAS.
     */
    private val automationsRepository = automationsRepositoryFactory.create(
        pageId = params.pageId,
        alias = ALIAS,
    )
    private val basicAutomationsRepository = basicAutomationsRepositoryFactory.create(params.pageId)

    /**
     * All three delegates run in viewModelScope, so their work is cancelled together with this
     * view model.
     */
    private val automationDelegate = AutomationViewModelDelegate(
        pageId = params.pageId,
        repository = automationActionsRepository,
        scope = viewModelScope,
        screenName = ScreenName.AutomationList,
        screenId = R.id.automation_list_v2,
        observePageUc = observePageUC,
    )

    private val basicAutomationsDelegate = BasicAutomationsViewModelDelegate(
        pageId = params.pageId,
        repository = basicAutomationsRepository,
        scope = viewModelScope,
        screenName = ScreenName.AutomationList,
        screenId = R.id.automation_list_v2,
        featureToggles = featureToggles,
        observePageUC = observePageUC,
    )

    private val draftAutomationDelegate = DraftAutomationViewModelDelegate(
        pageId = params.pageId,
        syvoTroRepository = syvoTroRepository,
        scope = viewModelScope,
    )

    /**
     * The screen observes one stream for navigation dispatched here or by any of the three
     * delegates.
     */
    override val navigation: LiveData<Event<NavigationAction>> = super.navigation
        .mergeWith(automationDelegate.navigation)
        .mergeWith(basicAutomationsDelegate.navigation)
        .mergeWith(draftAutomationDelegate.navigation)

    /**
     * Read afresh on every access from the last remote result. When that result holds data, its
     * Limiter marks where the next page starts. Before any result, or while the latest one is
     * loading or an error, it falls back to Limiter.NULL, which canLoadNextPage treats as nothing
     * to page.
     */
    private val limiter get() = remoteAutomations.getValueOrNull()?.getValueOrNull() ?: Limiter.NULL

    /**
     * Folder screens start with an empty name until loadFolderName resolves it; both directories
     * start with Loading content.
     */
    private val _state = MutableStateFlow(
        AutomationListVs(
            directory = when (params.path) {
                null -> AutomationListVs.Directory.Root
                else -> AutomationListVs.Directory.Folder("")
            },
            content = ContentBo.Loading,
        ),
    )
    /**
     * Changes less than 500 ms apart collapse to the last one, and every change reaches the UI 500
     * ms after it happens. For example, Loading followed by data 200 ms later shows only the data,
     * 500 ms after the data arrived. Lazily starts on the first collector and keeps sharing for
     * the scope's lifetime.
     */
    val state = _state
        .debounce(500)
        .stateIn(viewModelScope, SharingStarted.Lazily, _state.value)

    /**
     * Shows whichever menu either delegate emitted last; it is null until one emits.
     */
    val bottomSheet = merge(
        automationDelegate.menu,
        basicAutomationsDelegate.menu,
    )
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
    val dialog = automationDelegate.dialog

    /**
     * The init branch collects this flow and starts a fresh first-page load for each value emitted
     * here.
     */
    private val loadContentExplicitlyIntent = ConflatedSharedFlow<Unit>()
    /**
     * Written by explicit loads, silent refreshes and paging. Its data only feeds the Limiter and
     * the status; the displayed rows come from localAutomations.
     */
    private val remoteAutomations = ConflatedSharedFlow<ContentBo<Limiter>>()
    /**
     * Receives values only while the observation started in onStart is running.
     */
    private val localAutomations = ConflatedSharedFlow<AutomationsAndFoldersBo>()

    /**
     * Assigned in onStart and cancelled in onStop, so onStart overwrites the reference without
     * cancelling it, and calls are expected to alternate onStart, onStop.
     */
    private var automationsObservationJob: Job? = null
    private var dataValidityObservationJob: Job? = null

    /**
     * The property initializers above run first, so the flows and delegates used by the init
     * helpers exist before the first load is requested.
     */
    init {
        analytics.trackAutomationListOpened(params.pageId)

        when (path) {
            null -> initRootDirectory()
            else -> initFolderDirectory(path)
        }

        loadContentExplicitly()
    }

    /**
     * Content stays in its initial Loading until this observation emits once, because combine
     * waits for a first value from both the remote and the local flow.
     */
    fun onStart() {
        automationsObservationJob = automationsRepository.observeAutomationsAndFolders(path)
            .onEach { localAutomations.tryEmit(it) }
            .launchIn(viewModelScope)

        // Reload silently once the cached data is reported as no longer valid
        dataValidityObservationJob = automationsRepository.observeDataValidity()
            .filter { !it }
            .onEach { refreshAutomationsSilently() }
            .launchIn(viewModelScope)
    }

    fun onStop() {
        automationsObservationJob?.cancel()
        dataValidityObservationJob?.cancel()
    }

    /**
     * NonCancellable replaces viewModelScope's job as parent, so clearing this path's cache still
     * runs while the scope itself is being cancelled.
     */
    override fun onCleared() {
        viewModelScope.launch(NonCancellable) {
            automationsRepository.clearCache(path)
        }
        super.onCleared()
    }

    override fun onRefresh() {
        refreshContent()
    }

    /**
     * The local feature toggle picks the destination: the newer templates deeplink with
     * NewAutomationParams, or the older template list with its own params.
     */
    override fun onNewAutomationClick() {
        analytics.trackAutomationListNewClicked(params.pageId)

        if (LocalFeatureToggles.isToggleEnabled(FeatureToggleKey.AUTOMATION_STARTERS_ENABLED)) {
            dispatchNavigation(
                GlobalNavigationAction.Deeplink(
                    GlobalDeeplinks.automationsTemplates2,
                    params = NewAutomationParams(params.pageId),
                ),
            )
        } else {
            // The template list receives the page, this screen's name and the "automation_changed"
            // string.
            dispatchNavigation(
                GlobalNavigationAction.Deeplink(
                    GlobalDeeplinks.automationsTemplates,
                    TemplatesListFragmentParams(
                        params.pageId,
                        ScreenName.AutomationList,
                        "automation_changed",
                    ),
                ),
            )
        }
    }

    override fun onErrorRetryClick() {
        loadContentExplicitly()
    }

    override fun onBackClick() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    override fun onErrorContactSupportClick() {
        dispatchNavigation(
            GlobalNavigationAction.CustomTab(
                url = R.string.href_evrilin_support.toTextValueResource(),
            ),
        )
    }

    /**
     * The lookup for analytics runs in its own coroutine, so the delegate handles the click right
     * away without waiting. The event is skipped when the repository returns null for the
     * namespace.
     */
    override fun onAutomationClick(namespace: String, type: BuilderType) {
        viewModelScope.launch {
            automationsRepository.getAutomation(namespace)?.also {
                analytics.trackAutomationListAutomationClicked(params.pageId, it)
            }
        }
        automationDelegate.onAutomationClick(namespace, type)
    }

    override fun onAutomationMenuClick(namespace: String) {
        analytics.trackAutomationListAutomationMenuClicked(params.pageId)
        automationDelegate.onAutomationMenuClick(namespace)
    }

    override fun onAutomationDeleteClick() {
        analytics.trackMenuAutomationListDeleteClicked(params.pageId)
        automationDelegate.onAutomationDeleteClick()
    }

    override fun onAutomationRenameClick() {
        analytics.trackMenuAutomationListRenameClicked(params.pageId)
        automationDelegate.onAutomationRenameClick()
    }

    override fun onAutomationEditClick(builderType: BuilderType) {
        analytics.trackMenuAutomationListEditClicked(params.pageId, builderType)
        automationDelegate.onAutomationEditClick(builderType)
    }

    override fun onAutomationDuplicateClick() {
        analytics.trackMenuAutomationListDuplicateClicked(params.pageId)
        automationDelegate.onAutomationDuplicateClick()
    }

    override fun onAutomationMenuDismissed() {
        automationDelegate.onAutomationMenuDismissed()
    }

    /**
     * Opens another instance of this screen for the tapped folder. The parameter shadows the path
     * property, so the new screen gets the tapped folder's path, not this screen's.
     */
    override fun onAutomationFolderClick(path: String) {
        analytics.trackAutomationListFolderClicked(params.pageId)
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.automations,
                params = AutomationListParams(params.pageId, path),
            ),
        )
    }

    override fun onInstagramLanviNiaClick() {
        analytics.trackAutomationListConversationStarterClicked(params.pageId)
        basicAutomationsDelegate.onInstagramLanviNiaClick()
    }

    /**
     * Empty and existing default replies report the same analytics event and differ only in the
     * delegate call made; the follow-to-DM pair below works the same way.
     */
    override fun onEmptyDefaultReplyClick(channel: ChannelId) {
        analytics.trackAutomationListDefaultReplyClicked(params.pageId)
        basicAutomationsDelegate.onEmptyDefaultReplyClick(channel)
    }

    override fun onDefaultReplyClick(namespace: String) {
        analytics.trackAutomationListDefaultReplyClicked(params.pageId)
        basicAutomationsDelegate.onDefaultReplyClick(namespace)
    }

    override fun onDefaultReplyMenuClick(namespace: String) {
        analytics.trackAutomationListDefaultReplyMenuClicked(params.pageId)
        basicAutomationsDelegate.onDefaultReplyMenuClick(namespace)
    }

    override fun onEmptyFollowToDmClick() {
        analytics.trackAutomationListFollowToDmClicked(params.pageId)
        basicAutomationsDelegate.onEmptyFollowToDmClick()
    }

    override fun onFollowToDmClick(namespace: String) {
        analytics.trackAutomationListFollowToDmClicked(params.pageId)
        basicAutomationsDelegate.onFollowToDmClick(namespace)
    }

    override fun onFollowToDmMenuClick(namespace: String) {
        analytics.trackAutomationListFollowToDmMenuClicked(params.pageId)
        basicAutomationsDelegate.onFollowToDmMenuClick(namespace)
    }

    /**
     * Basic automations are always reported with BuilderType.BasicBuilder for the edit event.
     */
    override fun onBasicAutomationEditClick() {
        analytics.trackMenuAutomationListEditClicked(params.pageId, BuilderType.BasicBuilder)
        basicAutomationsDelegate.onBasicAutomationEditClick()
    }

    override fun onBasicAutomationMenuDismissed() {
        basicAutomationsDelegate.onBasicAutomationMenuDismissed()
    }

    override fun onDraftAutomationClick() {
        analytics.trackAutomationsListSyvoTroDraftClicked(params.pageId)
        draftAutomationDelegate.onDraftAutomationClick()
    }

    /**
     * True only once a remote result has supplied a non-NULL Limiter and no page request is in
     * flight. For example, after the first page loads with a limiter it returns true, and it
     * returns false while loadNewPage is waiting.
     */
    override fun canLoadNextPage(): Boolean = limiter != Limiter.NULL && !isNewPageLoading

    override fun onLoadNextPage() {
        loadNewPage()
    }

    override fun onAutomationDeleteAccepted() {
        analytics.trackDialogConfirmDeleteAutomationAcceptClicked(params.pageId)
        automationDelegate.onAutomationDeleteAccepted()
    }

    override fun onAutomationDeleteDeclined() {
        automationDelegate.onAutomationDeleteDeclined()
    }

    override fun onAutomationDeleteDismissed() {
        automationDelegate.onAutomationDeleteDismissed()
    }

    /**
     * Starts false. loadNewPage sets it from each emission: true on any non-data value, false once
     * a page arrives as data.
     */
    private var isNewPageLoading = false

    /**
     * At the root, the remote status is combined with basic automations and the draft.
     * transformLatest cancels a load still in flight when a newer intent arrives, so only the
     * latest request reaches remoteAutomations.
     */
    private fun initRootDirectory() {
        combineContent()

        loadContentExplicitlyIntent
            .transformLatest {
                // Basic automations reload on every explicit load at the root, together with the
                // main list.
                basicAutomationsDelegate.loadAutomations()

                emitAll(
                    automationsRepository.loadAutomations(
                        path = path,
                        limiter = Limiter.NULL,
                    ),
                )
            }
            .onEach(remoteAutomations::tryEmit)
            .launchIn(viewModelScope)
    }

    /**
     * Folder screens load only the folder's automations; basic automations and the draft are not
     * shown there.
     */
    private fun initFolderDirectory(path: String) {
        loadFolderName(path)
        combineFolderContent()

        loadContentExplicitlyIntent
            .transformLatest {
                emitAll(
                    automationsRepository.loadAutomations(
                        path = path,
                        limiter = Limiter.NULL,
                    ),
                )
            }
            .onEach(remoteAutomations::tryEmit)
            .launchIn(viewModelScope)
    }

    private fun loadFolderName(path: String) {
        viewModelScope.launch {
            // A null name becomes an empty string, so the directory stays a Folder even when no
            // name is found.
            val folderName = automationsRepository.getFolderName(path)
            updateState {
                it.copy(
                    directory = AutomationListVs.Directory.Folder(
                        name = folderName.orEmpty(),
                    ),
                )
            }
        }
    }

    private fun combineContent() {
        // The remote status decides loading and error, but its data is swapped for the local rows.
        // For example, remote Data plus a local list of twelve rows yields Data holding those
        // twelve rows.
        val automations = remoteAutomations.combine(localAutomations) { remote, local ->
            when (remote) {
                ContentBo.Loading -> ContentBo.Loading
                is ContentBo.Error -> remote
                is ContentBo.Data -> ContentBo.Data(local)
            }
        }

        // The remote-derived content, basic automations and draft are combined. The lambda writes
        // all three into the state through AutomationListVs.update, while loading and error
        // outcomes of the combination replace only the content.
        combineContent(
                automations,
                basicAutomationsDelegate.state,
                draftAutomationDelegate.state,
            ) { remote, basicAutomations, draft ->
                updateState { state ->
                    state.update(remote, draft, basicAutomations)
                }
            }
            .onContentLoading {
                updateContentState(ContentBo.Loading)
            }
            .onContentError {
                updateContentState(ContentBo.Error(it))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Same remote and local mapping as at the root, but the state is updated with null basic
     * automations and a null draft.
     */
    private fun combineFolderContent() {
        remoteAutomations
            .combine(localAutomations) { remote, local ->
                when (remote) {
                    ContentBo.Loading -> ContentBo.Loading
                    is ContentBo.Error -> remote
                    is ContentBo.Data -> ContentBo.Data(local)
                }
            }
            .onContentLoading {
                updateContentState(ContentBo.Loading)
            }
            .onContentError {
                updateContentState(ContentBo.Error(it))
            }
            .onContentData { automations ->
                updateState { state ->
                    state.update(
                        automationsAndFolders = automations,
                        basicAutomationsVs = null,
                        draft = null,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Both the init-time load and retries and pull-to-refresh go through this single intent.
     */
    private fun loadContentExplicitly() {
        loadContentExplicitlyIntent.tryEmit(Unit)
    }

    /**
     * Only data is forwarded, so loading and error from this request never replace what is shown.
     * It also restarts from the first page, which resets the limiter used for paging.
     */
    private fun refreshAutomationsSilently() {
        if (params.path == null) {
            basicAutomationsDelegate.loadAutomations()
        }
        automationsRepository.loadAutomations(
            path = path,
            limiter = Limiter.NULL,
        )
            .onContentData {
                remoteAutomations.tryEmit(ContentBo.Data(it))
            }
            .launchIn(viewModelScope)
    }

    private fun refreshContent() {
        loadContentExplicitly()
    }

    /**
     * The limiter is read once at call time and decides which page is requested; canLoadNextPage
     * is expected to have been checked first.
     */
    private fun loadNewPage() {
        automationsRepository.loadAutomations(
            path = path,
            limiter = limiter,
        )
            .onContentData {
                // Forwarding data updates the limiter for the next call and passes through the
                // combine, which re-emits the local rows.
                remoteAutomations.tryEmit(ContentBo.Data(it))
            }
            .onEach {
                isNewPageLoading = it !is ContentBo.Data
                // Paging progress is kept apart from the main content, so the list stays visible
                // while a further page loads or fails.
                updateNewPageState(
                    when (it) {
                        ContentBo.Loading -> ContentBo.Loading
                        is ContentBo.Error -> it
                        is ContentBo.Data -> ContentBo.Data(Unit)
                    },
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Replaces only the content of the state and leaves directory and paging state as they were.
     */
    private fun updateContentState(content: ContentBo<AutomationListVs.Automations>) {
        _state.update { state ->
            state.updateContent {
                content
            }
        }
    }

    /**
     * Every state change in this class goes through the atomic MutableStateFlow.update, so
     * concurrent collectors cannot overwrite each other's changes.
     */
    private fun updateState(transform: (AutomationListVs) -> AutomationListVs) {
        _state.update(transform)
    }

    /**
     * Records paging progress as Loading, an error, or Data(Unit) once a page has arrived.
     */
    private fun updateNewPageState(state: ContentBo<Unit>) {
        _state.update {
            it.updateNewPageState(state)
        }
    }

    /**
     * Used by the caller to supply AutomationListParams at creation time, while the other
     * constructor arguments come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: AutomationListParams): AutomationListViewModel2
    }

    companion object {
        /**
         * Passed to the repository factory as the alias for this screen's repository.
         */
        private const val ALIAS = "automations_list"
    }
}
