/*
 * Drives the home screen for one page: it watches that page, turns each update into load requests
 * on conflated intent flows, and runs those requests through use cases and a repository. The
 * results are combined into view states for story previews, the main content list and the account
 * app bar. Click callbacks mostly log an analytics event and then dispatch a navigation action.
 * Recent-automation menu actions go to a shared delegate, whose navigation, menu and dialog
 * outputs are passed on to the UI. onStart and onStop start and cancel the recent-automation
 * observers. The first page emission starts a notification permission check and arms story
 * auto-play.
 */
package com.evrilin.ui.home.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.android.ex.mergeWith
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.permissions.CheckPermissionResult
import com.evrilin.common.presentation.delegate.permissions.Permission
import com.evrilin.common.presentation.delegate.permissions.RequestPermissionResult
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionAction
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.bottomsheet.BottomSheetVs
import com.evrilin.design.compose.component.accountappbar.AccountAppBarVs
import com.evrilin.design.compose.dialog.DialogVs
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isMuted
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.timber.Timber
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtParams
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebCampaignBo
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebParams
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerParams
import com.evrilin.ui.automations.list2.automation.domain.AutomationActionsRepository
import com.evrilin.ui.automations.list2.automation.presentation.AutomationViewModelDelegate
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.automations.list2.basicautomations.domain.IgDefaultReplySetupObserver
import com.evrilin.ui.automations.list2.basicautomations.domain.IgFollowToDmSetupObserver
import com.evrilin.ui.automations.list2.recentautomations.domain.RecentAutomationsRepository
import com.evrilin.ui.automations.list2.recentautomations.domain.RecentAutomationsRepositoryFactory
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams
import com.evrilin.ui.home.domain.HomeDataBo
import com.evrilin.ui.home.domain.HomeSubscriptionPromoStateBo
import com.evrilin.ui.home.domain.LoadHomeDataUC
import com.evrilin.ui.main.ToolbarNavigationListener
import com.evrilin.ui.page.trackHomeDataLoaded
import com.evrilin.ui.page.trackHomeIgCommentPostClicked
import com.evrilin.ui.page.trackHomeIgDefaultReplyClicked
import com.evrilin.ui.page.trackHomeIgDirectMessagesClicked
import com.evrilin.ui.page.trackHomeIgFollowToDmClicked
import com.evrilin.ui.page.trackHomeIgStoryRepliesClicked
import com.evrilin.ui.page.trackDradeLixClicked
import com.evrilin.ui.settings.base2.presentation.SettingsParams
import com.evrilin.ui.stories.pages.domain.bo.SeenStoriesContext
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import com.evrilin.ui.stories.pages.trackStoriesAutoPlayStarted
import com.evrilin.ui.stories.previews.domain.LoadStoryPreviewsUC
import com.evrilin.ui.stories.previews.domain.bo.DradeLixBo
import com.evrilin.ui.stories.previews.domain.bo.toVs2
import com.evrilin.ui.stories.previews.presentation.v2.DradeLixVs2
import com.evrilin.util.Event
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Created through the assisted Factory at the end, so the caller supplies pageId and
 * toolbarNavigationListener and everything else is injected; it serves the UI through
 * HomeScreenCallbacks and answers permission round trips through
 * SystemPermissionsViewModelDelegate.
 */
class HomeViewModel @AssistedInject constructor(
    @Assisted val pageId: Page.Id,
    @Assisted val toolbarNavigationListener: ToolbarNavigationListener,
    private val observePageUc: ObservePageFlowUC,
    private val loadStoryPreviewsUC: LoadStoryPreviewsUC,
    private val analytics: Analytics,
    private val seenStoriesContext: SeenStoriesContext,
    private val loadHomeDataUC: LoadHomeDataUC,
    private val userPrefs: UserPrefs,
    private val igDefaultReplySetupObserver: IgDefaultReplySetupObserver,
    private val igFollowToDmSetupObserver: IgFollowToDmSetupObserver,
    private val featureToggles: FeatureToggles,
    recentAutomationsRepositoryFactory: RecentAutomationsRepositoryFactory,
    automationActionsRepository: AutomationActionsRepository
) : BaseViewModel(),
    HomeScreenCallbacks,
    SystemPermissionsViewModelDelegate {

    /**
     * The delegate runs in viewModelScope, so its work is cancelled with this view model; it holds
     * the selected automation and the menu and dialog state that the onAutomation* callbacks below
     * act on.
     */
    private val automationDelegate = AutomationViewModelDelegate(
        pageId = pageId,
        repository = automationActionsRepository,
        scope = viewModelScope,
        screenName = ScreenName.HomeScreen,
        screenId = R.id.home,
        observePageUc = observePageUc,
    )

    /**
     * The UI collects one stream that carries both this class's dispatchNavigation actions and
     * those the automation delegate produces, for example after an edit or click on a recent
     * automation.
     */
    override val navigation: LiveData<Event<NavigationAction>> =
        super.navigation.mergeWith(automationDelegate.navigation)

    /**
     * Written only with tryEmit from the preview combine in init and exposed read-only.
     */
    private val _storyPreviews = ConflatedSharedFlow<List<DradeLixVs2>>()
    val storyPreviews: SharedFlow<List<DradeLixVs2>> = _storyPreviews

    /**
     * Receives Loading and Error straight from the home data flow, and Data from the five-way
     * combine in init.
     */
    private val _content = ConflatedSharedFlow<ContentVs2<List<ItemVs2>>>()
    val content: SharedFlow<ContentVs2<List<ItemVs2>>> = _content

    /**
     * Taken from the delegate unchanged; this class only forwards the user's choices back to it.
     */
    val bottomSheet: StateFlow<BottomSheetVs?> = automationDelegate.menu
    val dialog: StateFlow<DialogVs?> = automationDelegate.dialog

    private val _accountAppBar = ConflatedSharedFlow<AccountAppBarVs>()
    val accountAppBar: SharedFlow<AccountAppBarVs> = _accountAppBar

    /**
     * Emits CheckPermission once, when the page first arrives, and RequestPermission when that
     * check returns Denied without rationale; the answers come back through
     * onCheckPermissionResult and onRequestPermissionResult.
     */
    override val permissionAction = ConflatedSharedFlow<SystemPermissionAction>()

    /**
     * Raw previews are kept apart from the view states so onDradeLixClick can read ids and isRead
     * flags by index.
     */
    private val storyPreviewsResult = MutableStateFlow<List<DradeLixBo>>(emptyList())
    /**
     * Ids of stories already seen, reread from seenStoriesContext on every page emission, and
     * merged with each story's own isRead flag.
     */
    private val seenStories = MutableStateFlow<Set<Int>>(emptySet())
    /**
     * Ids of unseen auto-play stories; written by the preview combine and watched by
     * performAutoNavigation, which opens them.
     */
    private val storiesToAutoPlay = MutableStateFlow<List<Int>>(emptyList())

    /**
     * Each intent is consumed with flatMapConcat, so a repeated request waits for the previous
     * load flow to finish instead of running beside it; the emitted id is not used, because every
     * load uses the constructor pageId.
     */
    private val loadHomeDataIntent = ConflatedSharedFlow<Page.Id>()
    private val loadRecentAutomationsIntent = ConflatedSharedFlow<Page.Id>()
    private val loadStoryPreviewsIntent = ConflatedSharedFlow<Page.Id>()

    /**
     * One repository per page, created once; its cache is cleared in onCleared.
     */
    private val recentAutomationsRepository: RecentAutomationsRepository =
        recentAutomationsRepositoryFactory.create(pageId)
    /**
     * Both jobs are assigned in onStart and cancelled in onStop.
     */
    private var automationsObservationJob: Job? = null
    private var dataValidityObservationJob: Job? = null

    /**
     * Stays null until the first successful load; while it is null the content combine emits
     * nothing, so the Loading or Error state already on _content stays on screen.
     */
    val homeData = MutableStateFlow<HomeDataBo?>(null)
    /**
     * Null stands for "no recent automations": onStart maps an empty list to null before it
     * reaches createVs.
     */
    val recentAutomations = MutableStateFlow<List<AutomationBo>?>(null)
    /**
     * Chosen once, from the toggle value at construction; no method of this class writes it again,
     * so later toggle changes do not alter the banner state.
     */
    private val subscriptionPromoState = MutableStateFlow(
        if (featureToggles.inAppPurchasesEnabled.value) {
            HomeSubscriptionPromoStateBo.Subscribe
        } else {
            HomeSubscriptionPromoStateBo.NotAvailable
        }
    )

    /**
     * Replaced with igCampaigns on each successful home data load.
     */
    private var igPosts: List<IgPostBo>? = null

    /**
     * Only emissions whose id equals pageId get through. The initial null lasts until the page
     * arrives, so readers of page.value must handle null, as getCreateInWebViewEnabled and
     * trackNotificationSettings do.
     */
    private val page: StateFlow<Page?> = observePageUc(pageId)
        .filter { it.id == pageId }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * All collectors are set up before the loadStoryPreviewsIntent emission at the end, so the
     * first preview result has a consumer.
     */
    init {
        analytics.trackHomeOpened(pageId)

        // Re-runs whenever the previews or the seen set change. Example: stories 1, 2, 3, with 2
        // marked isRead, 3 set to isAutoPlay, and seen = {1}, render 1 and 2 as read and 3 as
        // unread, and give the auto-play list [3].
        combine(storyPreviewsResult, seenStories) { stories, seenStories ->
            val storiesToAutoPlay = mutableListOf<Int>()
            val previewsVs = stories.map { story ->
                val isSeen = story.isRead || seenStories.contains(story.id)

                if (story.isAutoPlay && !isSeen) {
                    storiesToAutoPlay.add(story.id)
                }
                story.toVs2(isRead = isSeen)
            }

            // The shared list is replaced only until seenStoriesContext records an auto-play;
            // after setAutoPlayed, later recomputations leave the old value, so auto-play does not
            // repeat.
            if (!seenStoriesContext.isAutoPlayed()) this.storiesToAutoPlay.value =
                storiesToAutoPlay

            _storyPreviews.tryEmit(previewsVs)
        }
            .launchIn(viewModelScope)

        // take(1) makes the permission check and the auto-play setup happen once, on the first
        // non-null page, and not on later page updates.
        page
            .filterNotNull()
            .take(1)
            .onEach {
                permissionAction.tryEmit(
                    SystemPermissionAction.CheckPermission(
                        Permission.NOTIFICATIONS
                    )
                )

                // The storiesToAutoPlay property, the flow itself, is passed here, so navigation
                // fires whenever the combine above writes a non-empty list.
                performAutoNavigation(storiesToAutoPlay)
            }
            .launchIn(viewModelScope)

        // Every page emission refreshes the seen ids and the app bar and asks again for home data
        // and recent automations; story previews are not reloaded here.
        page
            .filterNotNull()
            .onEach {
                seenStories.value = seenStoriesContext.getSeen(pageId)
                loadHomeDataIntent.tryEmit(it.id)
                loadRecentAutomationsIntent.tryEmit(it.id)
                _accountAppBar.tryEmit(AccountAppBarVs(
                    it.avatarUrl,
                    it.name,
                    it.isMuted
                ))
            }
            .launchIn(viewModelScope)

        // Only the data branch is handled, so preview loading and error states never reach the
        // screen; the previous previews stay instead.
        loadStoryPreviewsIntent
            .flatMapConcat {
                loadStoryPreviewsUC(pageId)
            }
            .onContentData {
                storyPreviewsResult.value = it
            }
            .launchIn(viewModelScope)

        // Values from this load are collected and dropped; the list reaches the screen through
        // observeRecentAutomations, which is collected in onStart.
        loadRecentAutomationsIntent
            .flatMapConcat {
                recentAutomationsRepository.loadRecentAutomations()
            }
            .launchIn(viewModelScope)

        // Loading and Error go straight to _content; Data is written to homeData, and the combine
        // below builds the Data view state from it.
        loadHomeDataIntent.flatMapConcat {
            loadHomeDataUC(pageId)
        }.onContentLoading {
            _content.tryEmit(ContentVs2.Loading)
        }.onContentError {
            _content.tryEmit(ContentVs2.Error(it.toEmptyVs2()))
        }.onContentData {
            analytics.trackHomeDataLoaded(pageId)

            // Storing the configured flags in the observers feeds their observeSetupState flows in
            // the combine below, which then hide the matching setup entries.
            igDefaultReplySetupObserver.setSetupState(it.igDefaultReplyConfigured)
            igFollowToDmSetupObserver.setSetupState(it.igFollowToDmConfigured)
            homeData.tryEmit(it)
            igPosts = it.igCampaigns
        }.launchIn(viewModelScope)

        // Re-renders when any of the five inputs changes. Example: followToDmEnabled on and
        // followToDmConfigured false gives showFollowToDm true; with the toggle off it is false
        // whatever the configured state.
        combine(
            homeData,
            recentAutomations,
            igDefaultReplySetupObserver.observeSetupState(),
            igFollowToDmSetupObserver.observeSetupState(),
            subscriptionPromoState,
        ) { data, automations, defaultReplyConfigured, followToDmConfigured, promoState ->
            data?.let {
                // createInWebViewEnabled and followToDmEnabled are read at render time and are not
                // combine inputs, so a change to either alone does not re-render.
                _content.tryEmit(
                    ContentVs2.Data(
                        createVs(
                            homeDataBo = data,
                            subscriptionPromoBannerBo = promoState,
                            recentAutomationsBo = automations,
                            showFollowToDm = featureToggles.followToDmEnabled.value && !followToDmConfigured,
                            showDefaultReply = !defaultReplyConfigured,
                            createInWebViewEnabled = getCreateInWebViewEnabled(),
                        )
                    )
                )
            }
        }.launchIn(viewModelScope)

        // Previews are requested once here and again only on an empty-view retry, unlike home
        // data, which follows page emissions.
        loadStoryPreviewsIntent.tryEmit(pageId)
        showPaywallIfFirstTimeOnPage()
    }

    /**
     * True only when the page has loaded and its flag is true; a null page or null flags give
     * false.
     */
    private fun getCreateInWebViewEnabled() =
        page.value?.flags?.isWebViewQaForCreationEnabled == true

    /**
     * Each call starts fresh observer jobs; the UI pairs it with onStop so the previous jobs are
     * cancelled before new ones start.
     */
    fun onStart() {
        automationsObservationJob = recentAutomationsRepository
            .observeRecentAutomations()
            .onEach {
                // An empty list becomes null, and the content builder receives null for "no
                // automations".
                if (it.isNotEmpty()) {
                    recentAutomations.value = it
                } else {
                    recentAutomations.value = null
                }
            }
            .launchIn(viewModelScope)

        // Reload recent automations once the cached data is no longer valid
        dataValidityObservationJob = recentAutomationsRepository
            .observeDataValidity()
            .filter { !it }
            .onEach { loadRecentAutomationsIntent.tryEmit(pageId) }
            .launchIn(viewModelScope)
    }

    /**
     * Between onStop and the next onStart, recentAutomations keeps its last value, and validity
     * changes are not acted on.
     */
    fun onStop() {
        automationsObservationJob?.cancel()
        dataValidityObservationJob?.cancel()
    }

    /**
     * The NonCancellable context replaces the scope's cancelled job, so clearCache still runs
     * while the view model is being cleared.
     */
    override fun onCleared() {
        viewModelScope.launch(NonCancellable) {
            recentAutomationsRepository.clearCache()
        }
        super.onCleared()
    }

    override fun onAccountAvatarClick() {
        toolbarNavigationListener.onToolbarNavigationClick()
    }

    /**
     * The stories screen gets every preview id and opens at the tapped index; analytics is logged
     * only when that index is within the list.
     */
    override fun onDradeLixClick(index: Int) {
        val params = StoriesParams(
            pageId = pageId,
            storiesIds = storyPreviewsResult.value.map { it.id },
            storyToShow = index
        )
        dispatchNavigation(GlobalNavigationAction.OpenStories(params))
        storyPreviewsResult.value.getOrNull(index)?.let {
            analytics.trackDradeLixClicked(pageId, index, it.isRead, it.id)
        }
    }

    /**
     * Opens the same paywall deeplink that showPaywallIfFirstTimeOnPage uses.
     */
    override fun onSubscriptionPromoClick() {
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.SubscriptionPaywall))
    }

    /**
     * The templates screen gets this page and the result key "automation_changed" under which it
     * reports back.
     */
    override fun onExploreTemplatesClick() {
        analytics.trackHomeExploreTemplatesClicked(pageId)
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.automationsTemplates,
                TemplatesListFragmentParams(
                    pageId = pageId,
                    sourceScreenName = ScreenName.HomeScreen,
                    resultKey = "automation_changed",
                )
            )
        )
    }

    /**
     * This one and the two handlers below differ only in covered area; only SpecificPost carries a
     * post id, and all three go through onSyvoTroCgtClick.
     */
    override fun onIgCampaignsCgtPostClick(id: String) {
        onSyvoTroCgtClick(
            coveredArea = SyvoTroConfigCgtBo.CoveredArea(
                selection = SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost,
                selectedPostId = id,
            )
        )
    }

    override fun onIgCampaignsCgtAllPostsClick() {
        onSyvoTroCgtClick(
            coveredArea = SyvoTroConfigCgtBo.CoveredArea(
                selection = SyvoTroConfigCgtBo.CoveredArea.Selection.AnyPost,
            )
        )
    }

    override fun onIgCampaignsCgtNextPostClick() {
        onSyvoTroCgtClick(
            coveredArea = SyvoTroConfigCgtBo.CoveredArea(
                selection = SyvoTroConfigCgtBo.CoveredArea.Selection.NextPost,
            )
        )
    }

    /**
     * Always opens the promo trigger flow and, unlike the DM and story-reply entries, does not
     * check the web view flag.
     */
    override fun onIgDefaultReplyClick() {
        analytics.trackHomeIgDefaultReplyClicked(pageId)
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.automationsPromo,
                params = AutomationPromoParams.Trigger(
                    pageId,
                    ScreenName.HomeScreen,
                    "trigger_changed",
                    false,
                    ChannelId.Instagram,
                    triggerType = TriggerType.DefaultReply,
                    isChannelConnected = true,
                )
            )
        )
    }

    /**
     * Always goes to the web builder, whatever the page's web view flag.
     */
    override fun onIgFollowToDmClick() {
        analytics.trackHomeIgFollowToDmClicked(pageId)
        goToWebViewSyvoTro(campaignType = SyvoTroWebCampaignBo.InstagramFollowToDm)
    }

    /**
     * The page flag picks the web builder or the native builder; the native path is called without
     * a covered area.
     */
    override fun onIgCampaignsCgtClick() {
        analytics.trackHomeIgCommentPostClicked(pageId)

        if (getCreateInWebViewEnabled()) {
            goToWebViewSyvoTro(campaignType = SyvoTroWebCampaignBo.InstagramCgt)
        } else {
            onSyvoTroCgtClick()
        }
    }

    /**
     * Opens the comments trigger screen with a new draft scoped to a specific post, and asks for
     * the success screen.
     */
    override fun onIgCampaignsOldCgtClick() {
        analytics.trackHomeIgCommentPostClicked(pageId)
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.automationsIgCommentsTrigger,
                CommentsTriggerParams.Create(
                    pageId,
                    FlowTrigger.FeedComment.createDraft(FlowTrigger.FeedComment.CoveredArea.SPECIFIC_POST),
                    showSuccessScreen = true,
                )
            )
        )
    }

    /**
     * The web view flag decides between the web builder and the keywords promo flow.
     */
    override fun onIgCampaignsDirectMessagesClick() {
        analytics.trackHomeIgDirectMessagesClicked(pageId)

        if (getCreateInWebViewEnabled()) {
            goToWebViewSyvoTro(campaignType = SyvoTroWebCampaignBo.InstagramDm)
        } else {
            dispatchNavigation(
                GlobalNavigationAction.Deeplink(
                    deeplink = GlobalDeeplinks.automationsPromo,
                    params = AutomationPromoParams.Trigger(
                        pageId,
                        ScreenName.HomeScreen,
                        "trigger_changed",
                        false,
                        ChannelId.Instagram,
                        triggerType = TriggerType.Keywords,
                        isChannelConnected = true,
                    )
                )
            )
        }
    }

    /**
     * The web view flag decides between the web builder and the story-replies promo flow.
     */
    override fun onIgCampaignsStoryRepliesClick() {
        analytics.trackHomeIgStoryRepliesClicked(pageId)

        if (getCreateInWebViewEnabled()) {
            goToWebViewSyvoTro(campaignType = SyvoTroWebCampaignBo.InstagramStoryReply)
        } else {
            dispatchNavigation(
                GlobalNavigationAction.Deeplink(
                    deeplink = GlobalDeeplinks.automationsPromo,
                    params = AutomationPromoParams.Trigger(
                        pageId,
                        ScreenName.HomeScreen,
                        "trigger_changed",
                        channelId = ChannelId.Instagram,
                        triggerType = TriggerType.StoryReplies,
                        isChannelConnected = true,
                    )
                )
            )
        }
    }

    /**
     * Opens settings for this page.
     */
    override fun onMenuClick() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.settings,
                params = SettingsParams(pageId = pageId)
            )
        )
    }

    /**
     * Logs a different event for basic-builder flows and for both SyvoTro builder kinds, then
     * hands the click to the delegate, which decides where to navigate.
     */
    override fun onAutomationClick(namespace: String, type: BuilderType) {
        when (type) {
            BuilderType.BasicBuilder -> {
                analytics.trackHomeRecentAutomationsFlowClicked(pageId, namespace)
            }
            is BuilderType.WebSyvoTro,
            is BuilderType.NativeSyvoTro -> {
                analytics.trackHomeRecentAutomationsSyvoTroFlowClicked(pageId, namespace)
            }
        }
        automationDelegate.onAutomationClick(namespace, type)
    }

    /**
     * Dispatched through the same merged navigation stream as the global actions.
     */
    override fun onRecentAutomationsViewAllClick() {
        dispatchNavigation(HomeNavigationAction.GoToAutomations)
    }

    /**
     * This handler and the ones below follow one rule: log analytics first, if any, then forward
     * to the delegate, which owns the selected automation and the menu and dialog state.
     */
    override fun onAutomationMenuClick(namespace: String) {
        analytics.trackHomeRecentAutomationsItemMenuClicked(pageId)
        automationDelegate.onAutomationMenuClick(namespace)
    }

    override fun onAutomationDeleteClick() {
        analytics.trackHomeRecentAutomationsDeleteClicked(pageId)
        automationDelegate.onAutomationDeleteClick()
    }

    override fun onAutomationRenameClick() {
        analytics.trackHomeRecentAutomationsRenameClicked(pageId)
        automationDelegate.onAutomationRenameClick()
    }

    override fun onAutomationEditClick(builderType: BuilderType) {
        analytics.trackHomeRecentAutomationsEditClicked(pageId, builderType)
        automationDelegate.onAutomationEditClick(builderType)
    }

    override fun onAutomationDuplicateClick() {
        analytics.trackHomeRecentAutomationsDuplicateClicked(pageId)
        automationDelegate.onAutomationDuplicateClick()
    }

    override fun onAutomationMenuDismissed() {
        automationDelegate.onAutomationMenuDismissed()
    }

    override fun onAutomationDeleteAccepted() {
        automationDelegate.onAutomationDeleteAccepted()
    }

    override fun onAutomationDeleteDeclined() {
        automationDelegate.onAutomationDeleteDeclined()
    }

    override fun onAutomationDeleteDismissed() {
        automationDelegate.onAutomationDeleteDismissed()
    }

    /**
     * Notifications only. Granted tracks enabled. PermanentlyDenied and Denied with rationale
     * track disabled without asking again. Denied without rationale escalates to a system request,
     * and the outcome is tracked in onRequestPermissionResult.
     */
    override fun onCheckPermissionResult(permission: Permission, result: CheckPermissionResult) {
        Timber.d("Check permission '$permission' result: $result")

        when (permission) {
            Permission.NOTIFICATIONS -> {
                when (result) {
                    CheckPermissionResult.Granted -> trackNotificationSettings(true)
                    CheckPermissionResult.PermanentlyDenied -> trackNotificationSettings(false)
                    is CheckPermissionResult.Denied -> {
                        if (result.shouldShowRationale) {
                            trackNotificationSettings(false)
                        } else {
                            permissionAction.tryEmit(
                                SystemPermissionAction.RequestPermission(Permission.NOTIFICATIONS)
                            )
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Any result other than Granted is tracked as disabled.
     */
    override fun onRequestPermissionResult(
        permission: Permission,
        result: RequestPermissionResult
    ) {
        Timber.d("Request permission '$permission' result: $result")

        when (permission) {
            Permission.NOTIFICATIONS -> {
                trackNotificationSettings(result == RequestPermissionResult.Granted)
            }
            else -> Unit
        }
    }

    private fun trackNotificationSettings(areNotificationsEnabled: Boolean) {
        // The return inside the argument skips tracking while the page has not loaded.
        analytics.trackHomePushSettings(page.value ?: return, areNotificationsEnabled)
    }

    /**
     * A retry asks again for all three loads; other reasons do nothing.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason2) {
        when (reason) {
            EmptyVsReason.NoConnection,
            EmptyVsReason.Oops -> {
                loadStoryPreviewsIntent.tryEmit(pageId)
                loadHomeDataIntent.tryEmit(pageId)
                loadRecentAutomationsIntent.tryEmit(pageId)
            }
        }
    }

    /**
     * Only Oops opens the support link, in a custom tab.
     */
    fun onEmptyViewSecondButtonClick(reason: EmptyVsReason2) {
        when (reason) {
            EmptyVsReason.Oops -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource())
                )
            }
        }
    }

    /**
     * A null covered area gives a null input, as on the plain CGT entry, and analytics then
     * receives a null selection; the type stays IgCgtNextPost for every area.
     */
    private fun onSyvoTroCgtClick(coveredArea: SyvoTroConfigCgtBo.CoveredArea? = null) {
        analytics.trackSyvoTroCgtClicked(pageId, coveredArea?.selection)
        val triggerInput = coveredArea?.let {
            SyvoTroCgtParams.Input.CoveredArea(coveredArea)
        }

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.syvoTroCgt,
                params = SyvoTroCgtParams(
                    pageId = pageId,
                    type = SyvoTroTypeBo.IgCgtNextPost,
                    input = triggerInput,
                )
            )
        )
    }

    /**
     * The filter skips the initial empty list. Each later non-empty list opens stories from index
     * 0 and marks auto-play as done, which stops the init combine from writing new lists.
     */
    private fun performAutoNavigation(storiesToAutoPlay: MutableStateFlow<List<Int>>) {
        storiesToAutoPlay
            .filter { it.isNotEmpty() }
            .onEach {
                analytics.trackStoriesAutoPlayStarted(pageId)
                seenStoriesContext.setAutoPlayed()
                dispatchNavigation(
                    GlobalNavigationAction.OpenStories(
                        StoriesParams(pageId, it, 0)
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Shared by every web builder branch; only the campaign type changes.
     */
    private fun goToWebViewSyvoTro(campaignType: SyvoTroWebCampaignBo) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.syvoTroWeb,
                params = SyvoTroWebParams.Create(
                    pageId = pageId,
                    campaignType = campaignType,
                )
            )
        )
    }

    /**
     * Reloads home data and recent automations only after a successful connection; story previews
     * are not reloaded.
     */
    fun onChannelConnected(result: Boolean) {
        if (result) {
            loadHomeDataIntent.tryEmit(pageId)
            loadRecentAutomationsIntent.tryEmit(pageId)
        }
    }

    /**
     * The paywall shows at most once per page id: the id is added to userPrefs right after the
     * navigation is dispatched, and nothing is shown while in-app purchases are off.
     */
    private fun showPaywallIfFirstTimeOnPage() {
        if (featureToggles.inAppPurchasesEnabled.value &&
            pageId !in userPrefs.homePaywallShownPageIds
        ) {
            dispatchNavigation(
                GlobalNavigationAction.Deeplink(GlobalDeeplinks.SubscriptionPaywall)
            )
            userPrefs.homePaywallShownPageIds += pageId
        }
    }

    /**
     * Lets the caller supply the page id and toolbar listener at creation while the other
     * dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            pageId: Page.Id,
            toolbarNavigationListener: ToolbarNavigationListener
        ): HomeViewModel
    }
}
