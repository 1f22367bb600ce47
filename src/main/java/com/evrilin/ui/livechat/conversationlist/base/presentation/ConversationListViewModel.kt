/*
 * Runs a live-chat conversation list screen for one page, showing either the whole list or one
 * label's conversations. The view model copies values from the main delegate, page observation,
 * the label repository, the ask-to-rate repository and the notification permission context into
 * input fields of a ConversationListMapper, whose state is exposed to the screen. Screen callbacks
 * become navigation actions, repository calls, analytics events or permission actions emitted on
 * permissionAction. Lifecycle hooks start the delegate on screen creation and mute in-app
 * notifications only while the screen is resumed.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.appinitializers.ForegroundChecker
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.permissions.CheckPermissionResult
import com.evrilin.common.presentation.delegate.permissions.Permission
import com.evrilin.common.presentation.delegate.permissions.RequestPermissionResult
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionAction
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isAdmin
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.push.InAppNotificationsMuter
import com.evrilin.push.PushMessageDismisser
import com.evrilin.ui.asktorate.domain.AskToRateAction
import com.evrilin.ui.asktorate.domain.AskToRateRepository
import com.evrilin.ui.livechat.AiLabelEnableActionSource
import com.evrilin.ui.livechat.trackDialogListLabelAiEnableActionClicked
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams
import com.evrilin.ui.livechat.conversationlist.base.presentation.delegate.ConversationsListMainViewModelDelegate
import com.evrilin.ui.livechat.conversationlist.base.presentation.emptystate.ConversationListEmptyVsReason
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.AiLabelDisabledBannerItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.AskToRateItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.ConversationItemVs
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.NotificationsDeniedItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.NotificationsPermanentlyDeniedItem
import com.evrilin.ui.notificationsbanner.NotificationsPermissionContext
import com.evrilin.ui.notificationsbanner.NotificationsPermissionState
import com.evrilin.ui.page.rate.trackAskToRateBannerClicked
import com.evrilin.ui.page.rate.trackAskToRateBannerDismissed
import com.evrilin.ui.page.rate.trackAskToRateNoThanksClicked
import com.evrilin.ui.page.rate.trackAskToRateRateNowClicked
import com.evrilin.ui.page.rate.trackAskToRateRemindLaterClicked
import com.evrilin.ui.page.rate.trackNotificationsBannerClicked
import com.evrilin.ui.page.rate.trackNotificationsBannerCloseClicked
import com.evrilin.ui.page.rate.trackRemindToRateLeaveReviewClicked
import com.evrilin.ui.page.rate.trackRemindToRateNoThanksClicked
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * pageId and alias come from the assisted Factory when the view model is created; everything else
 * is injected.
 */
class ConversationListViewModel @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    @Assisted private val alias: ConversationListAliasBo,
    mainDelegateFactory: ConversationsListMainViewModelDelegate.Factory,
    conversationLabelsRepositoryFactory: ConversationLabelsRepository.Factory,
    private val pushMessageDismisser: PushMessageDismisser,
    private val inAppNotificationsMuter: InAppNotificationsMuter,
    private val notificationsPermissionContext: NotificationsPermissionContext,
    private val askToRateRepository: AskToRateRepository,
    observePageUC: ObservePageFlowUC,
    private val analytics: Analytics,
    fgChecker: ForegroundChecker,
) : BaseViewModel(),
    ConversationListCallbacks,
    SystemPermissionsViewModelDelegate {

    /**
     * The screen's permission delegate reads check and request actions from this flow and reports
     * back through onCheckPermissionResult and onRequestPermissionResult. Actions are sent with
     * tryEmit, so sending never suspends.
     */
    override val permissionAction: MutableSharedFlow<SystemPermissionAction> = ConflatedSharedFlow()

    /**
     * Must be declared before state, because property initializers run in order and state reads
     * mapper.state.
     */
    private val mapper = ConversationListMapper(alias, viewModelScope)
    val state: StateFlow<ContentVs2<ConversationListVs>> = mapper.state
    /**
     * The delegate gets viewModelScope, so its coroutines are cancelled together with this view
     * model.
     */
    private val mainDelegate = mainDelegateFactory.create(pageId, alias, viewModelScope)
    private val labelsRepository = conversationLabelsRepositoryFactory.create(pageId)

    /**
     * Each collector below writes one upstream value into one mapper input and runs in
     * viewModelScope until the view model is cleared.
     */
    init {
        mainDelegate.loadResult
            .onEach { mapper.pageLoadingState.value = it }
            .launchIn(viewModelScope)
        mainDelegate.filter
            .onEach { mapper.filter.value = it }
            .launchIn(viewModelScope)
        mainDelegate.isLabelsEnabled
            .onEach { mapper.areLabelsEnabled.value = it }
            .launchIn(viewModelScope)
        // observeConversations supplies the list itself; the loadConversations calls elsewhere
        // only trigger fetching.
        mainDelegate.observeConversations()
            .onEach { mapper.conversations.value = it }
            .launchIn(viewModelScope)

        // isAdmin is recomputed on every page emission, so a role change reaches the mapper
        // without reloading.
        observePageUC(pageId)
            .onEach { mapper.isAdmin.value = it.isAdmin }
            .launchIn(viewModelScope)

        // Reload conversations each time the app comes back to the foreground, skipping the first one
        fgChecker.state()
            .filter { it }
            .drop(1)
            .filterNotNull()
            .onEach { mainDelegate.loadConversations(true) }
            .launchIn(viewModelScope)

        // Only the All list gets the ask-to-rate and notification banners, and only a Label list
        // gets currentLabel; the unused mapper inputs keep their defaults for the other alias.
        when (alias) {
            ConversationListAliasBo.All -> {
                askToRateRepository.observeAction()
                    .onEach {
                        // Example: ASK shows the banner and clears the dialog; REMIND hides the
                        // banner and opens REMIND_TO_RATE; any other action hides both.
                        mapper.isAskToRateBannerVisible.value = it == AskToRateAction.ASK
                        mapper.dialog.value = when (it) {
                            AskToRateAction.REMIND -> ConversationListVs.Dialog.REMIND_TO_RATE
                            else -> null
                        }
                    }
                    .launchIn(viewModelScope)

                notificationsPermissionContext.state
                    .onEach {
                        // A check runs only while the state is UNCHECKED. Its result comes back
                        // through onCheckPermissionResult, which writes GRANTED, DENIED or
                        // PERMANENTLY_DENIED into this same state, so the next emission skips the
                        // check.
                        if (it == NotificationsPermissionState.UNCHECKED) {
                            permissionAction.tryEmit(
                                SystemPermissionAction.CheckPermission(
                                    permission = Permission.NOTIFICATIONS,
                                )
                            )
                        }
                        // Every state, including UNCHECKED, reaches the mapper, which decides
                        // which banner to show.
                        mapper.notificationPermissionContext.value = it
                    }
                    .launchIn(viewModelScope)
            }
            is ConversationListAliasBo.Label -> {
                // currentLabel is what onEnableAiLabelClick reads; on the All list it is never
                // set, so that method returns early there.
                labelsRepository.observeById(alias.id)
                    .onEach { mapper.currentLabel.value = it }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * The delegate starts with the screen's creation callback rather than with view model
     * construction.
     */
    override fun onScreenCreate() {
        mainDelegate.start()
    }

    override fun onScreenResume() {
        // While this list is in front, push messages for this page are dismissed and in-app
        // notifications are muted; onScreenPause must undo the mute, so both hooks have to stay
        // paired.
        pushMessageDismisser.dismissForPage(pageId)
        inAppNotificationsMuter.shouldMuteInAppNotifications(true)
    }

    override fun onScreenPause() {
        inAppNotificationsMuter.shouldMuteInAppNotifications(false)
    }

    // region callbacks
    override fun onConversationItemClick(payload: ConversationItemVs.Payload) {
        // A deleted contact gives a snackbar instead of opening the conversation. Otherwise the
        // deep link carries the conversation id and the last message's channel id.
        val action = when {
            payload.isContactDeleted -> GlobalNavigationAction.Snackbar(
                R.string.user_has_been_deleted.toTextValueResource()
            )
            else -> GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.liveChatConversation,
                ConversationParams(payload.conversationId, payload.lastMessageChannelId)
            )
        }
        dispatchNavigation(action)
    }

    /**
     * Keys are matched by equality against the banner item objects, and unknown keys are ignored;
     * a tap on the body of the ask-to-rate banner does nothing here.
     */
    override fun onInfoBannerClick(key: Any?) {
        when (key) {
            NotificationsDeniedItem -> onNotificationsPermissionDeniedBannerClick()
            NotificationsPermanentlyDeniedItem -> onNotificationsPermissionPermanentlyDeniedBannerClick()
        }
    }

    /**
     * AiLabelDisabledBannerItem is matched by type, while AskToRateItem is matched by equality.
     */
    override fun onInfoBannerActionButtonClick(key: Any?) {
        when (key) {
            AskToRateItem -> onAskToRateActionClick()
            is AiLabelDisabledBannerItem -> onEnableAiLabelClick(AiLabelEnableActionSource.Banner)
        }
    }

    private fun onEnableAiLabelClick(source: AiLabelEnableActionSource) {
        // isAiLabelEnabling is true while a request is in flight, so repeated taps from the banner
        // or the empty state start no second request.
        if (mapper.isAiLabelEnabling.value) return

        val label = mapper.currentLabel.value
        // Enabling applies only to AI labels; a missing label or any other kind exits before
        // analytics are tracked.
        if (label !is ConversationLabelBo.Ai) return

        analytics.trackDialogListLabelAiEnableActionClicked(pageId, label.id, source)

        // Loading sets the flag, and both success and error clear it before showing a snackbar, so
        // the guard above releases once the request finishes either way.
        labelsRepository.enableAiLabel(label.id)
            .onContentLoading { mapper.isAiLabelEnabling.value = true }
            .onContentData {
                mapper.isAiLabelEnabling.value = false
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(
                        R.string.conversation_label_enabled_success.toTextValueResource(label.name)
                    )
                )
            }
            .onContentError {
                mapper.isAiLabelEnabling.value = false
                dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Closing either permission banner runs the same path and sets the state to CLOSED.
     */
    override fun onInfoBannerActionIconClick(key: Any?) {
        when (key) {
            AskToRateItem -> onAskToRateCloseClick()
            NotificationsDeniedItem -> onNotificationsPermissionBannerCloseClick()
            NotificationsPermanentlyDeniedItem -> onNotificationsPermissionBannerCloseClick()
        }
    }

    /**
     * NoConnection and Oops retry loading; UpgradeRequired opens billing for this page;
     * AiLabelDisabled reuses the enable path with the EmptyState source for analytics. Other
     * reasons do nothing.
     */
    override fun onPlaceholderActionClick(reason: EmptyVsReason2) {
        when (reason) {
            is EmptyVsReason.NoConnection,
            is EmptyVsReason.Oops,
            -> mainDelegate.loadConversations()
            EmptyVsReason.UpgradeRequired -> {
                dispatchNavigation(GlobalNavigationAction.Billing(pageId = pageId))
            }
            ConversationListEmptyVsReason.AiLabelDisabled -> {
                onEnableAiLabelClick(AiLabelEnableActionSource.EmptyState)
            }
        }
    }

    /**
     * Only Oops has a secondary action, which opens support.
     */
    override fun onPlaceholderSecondaryActionClick(reason: EmptyVsReason2) {
        when (reason) {
            EmptyVsReason.Oops -> {
                dispatchNavigation(GlobalNavigationAction.Support)
            }
        }
    }

    /**
     * The direction is ignored: a paging retry and a next-page request both call
     * loadConversations.
     */
    override fun onPagingActionClick(direction: PagingDirection) {
        mainDelegate.loadConversations()
    }

    override fun canLoadNextPage() = mainDelegate.canLoadNextPage()

    override fun onLoadNextPage() {
        mainDelegate.loadConversations()
    }

    /**
     * Opens the store address with a fallback address, records acceptance, closes the dialog and
     * tracks the click; onRemindToRateLeaveReviewClick follows the same steps with its own event.
     */
    override fun onAskToRateRateNowClick() {
        dispatchNavigation(
            GlobalNavigationAction.Browser(
                url = R.string.ask_to_rate_uri_market.toTextValueResource(),
                fallbackUrl = R.string.ask_to_rate_uri_market_fallback.toTextValueResource(),
            )
        )
        askToRateRepository.onAccept()
        mapper.dialog.value = null
        analytics.trackAskToRateRateNowClicked(pageId)
    }
    override fun onAskToRateRemindLaterClick() {
        askToRateRepository.onRemindLater()
        mapper.dialog.value = null
        analytics.trackAskToRateRemindLaterClicked(pageId)
    }
    override fun onAskToRateDeclineClick() {
        askToRateRepository.onDecline()
        mapper.dialog.value = null
        analytics.trackAskToRateNoThanksClicked(pageId)
    }
    /**
     * Dismissing the dialog counts as a decline but tracks no event; onRemindToRateDismiss works
     * the same way.
     */
    override fun onAskToRateDismiss() {
        mapper.dialog.value = null
        askToRateRepository.onDecline()
    }

    override fun onRemindToRateLeaveReviewClick() {
        dispatchNavigation(
            GlobalNavigationAction.Browser(
                url = R.string.ask_to_rate_uri_market.toTextValueResource(),
                fallbackUrl = R.string.ask_to_rate_uri_market_fallback.toTextValueResource(),
            )
        )
        askToRateRepository.onAccept()
        mapper.dialog.value = null
        analytics.trackRemindToRateLeaveReviewClicked(pageId)
    }
    override fun onRemindToRateDeclineClick() {
        askToRateRepository.onDecline()
        mapper.dialog.value = null
        analytics.trackRemindToRateNoThanksClicked(pageId)
    }
    override fun onRemindToRateDismiss() {
        mapper.dialog.value = null
        askToRateRepository.onDecline()
    }

    /**
     * Check and request results map to the same three handlers, which only write the permission
     * state; the collector in init passes the new value on to the mapper.
     */
    override fun onCheckPermissionResult(
        permission: Permission,
        result: CheckPermissionResult,
    ) {
        when (result) {
            is CheckPermissionResult.Granted -> onPermissionGranted()
            is CheckPermissionResult.Denied -> onPermissionDenied()
            CheckPermissionResult.PermanentlyDenied -> onPermissionPermanentlyDenied()
        }
    }

    override fun onRequestPermissionResult(
        permission: Permission,
        result: RequestPermissionResult,
    ) {
        when (result) {
            RequestPermissionResult.Granted -> onPermissionGranted()
            RequestPermissionResult.Denied -> onPermissionDenied()
            RequestPermissionResult.PermanentlyDenied -> onPermissionPermanentlyDenied()
        }
    }
    // endregion callbacks

    private fun onPermissionGranted() {
        notificationsPermissionContext.state.value = NotificationsPermissionState.GRANTED
    }

    private fun onPermissionDenied() {
        notificationsPermissionContext.state.value = NotificationsPermissionState.DENIED
    }

    private fun onPermissionPermanentlyDenied() {
        notificationsPermissionContext.state.value = NotificationsPermissionState.PERMANENTLY_DENIED
    }

    /**
     * A banner click only opens the dialog; the repository is not told anything until a choice is
     * made in it.
     */
    private fun onAskToRateActionClick() {
        analytics.trackAskToRateBannerClicked(pageId)
        mapper.dialog.value = ConversationListVs.Dialog.ASK_TO_RATE
    }

    private fun onAskToRateCloseClick() {
        analytics.trackAskToRateBannerDismissed(pageId)
        // Closing the banner calls onDismiss, not onDecline as the dialog paths do.
        askToRateRepository.onDismiss()
    }

    private fun onNotificationsPermissionDeniedBannerClick() {
        analytics.trackNotificationsBannerClicked(pageId)

        // The state is set to CLOSED right away without waiting for the request; the result later
        // overwrites it through onRequestPermissionResult.
        permissionAction.tryEmit(
            SystemPermissionAction.RequestPermission(
                permission = Permission.NOTIFICATIONS,
            ),
        )
        notificationsPermissionContext.state.value = NotificationsPermissionState.CLOSED
    }

    private fun onNotificationsPermissionPermanentlyDeniedBannerClick() {
        analytics.trackNotificationsBannerClicked(pageId)

        // With a permanent denial the code opens app settings instead of requesting again, then
        // closes the banner.
        dispatchNavigation(GlobalNavigationAction.OpenAppSettings)
        notificationsPermissionContext.state.value = NotificationsPermissionState.CLOSED
    }

    private fun onNotificationsPermissionBannerCloseClick() {
        notificationsPermissionContext.state.value = NotificationsPermissionState.CLOSED
        analytics.trackNotificationsBannerCloseClicked(pageId)
    }

    /**
     * Dagger builds this factory; callers supply pageId and alias at runtime, and the remaining
     * constructor arguments come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            pageId: Page.Id,
            alias: ConversationListAliasBo,
        ): ConversationListViewModel
    }
}
