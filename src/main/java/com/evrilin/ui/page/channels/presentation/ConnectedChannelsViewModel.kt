/*
 * Runs the connected-channels screen for one page. It loads the page's channel connections
 * together with a TikTok feature toggle, publishes them as list view states, and turns clicks into
 * analytics events and navigation actions. Two conflated intent flows trigger loading, and
 * emitting them again on start, on retry or after a connection restarts both loads. The filtered
 * list lives in `channelConnections`. That list feeds `items` and, together with the page's
 * channel-count limit, gates the Facebook, Instagram and TikTok connect flows. `connectedChannel`
 * remembers the latest connection so that leaving the screen can report whether one happened.
 */
package com.evrilin.ui.page.channels.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.common.AppInstallationChecker
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.dispatchNavigation
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.toChannelNameValue
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.entity.combineContent
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.valueOrNull
import com.evrilin.ui.page.channels.domain.LoadConnectedChannelsUC
import com.evrilin.ui.questionnaire.AccountQuestionnaireResult
import com.evrilin.ui.signin.base.domain.AuthSource
import com.evrilin.ui.signin.connect.base.ConnectChannelAnalyticsSource
import com.evrilin.ui.signin.connect.base.trackChannelShareLinkClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsBackClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsConnectEmailClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsConnectFacebookClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsConnectInstagramClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsConnectSmsClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsConnectTelegramClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsConnectTikTokClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsConnectWhatsappClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsLoaded
import com.evrilin.ui.signin.connect.base.trackConnectChannelsShown
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo
import com.evrilin.ui.signin.connect.base.domain.connectedChannels
import com.evrilin.ui.signin.connect.base.domain.toChannelConnection
import com.evrilin.ui.signin.connect.base.domain.toChannelId
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramParams
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppParams
import com.evrilin.ui.signin.connect.base.presentation.toVs
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookParams
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookResult
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramParams
import com.evrilin.ui.signin.connect.tiktok.domain.ConnectTikTokRepository
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokParams
import com.evrilin.ui.signin.connectionsuccess.ConnectionSuccessParams
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

internal const val RESULT_CONNECTED_CHANNEL = "connected_channel"

/**
 * `params` comes from the assisted Factory at creation; the other dependencies are injected.
 */
class ConnectedChannelsViewModel @AssistedInject constructor(
    @Assisted private val params: ConnectedChannelsParams,
    private val loadConnectedChannelsUC: LoadConnectedChannelsUC,
    private val tikTokRepository: ConnectTikTokRepository,
    private val analytics: Analytics,
    private val appInstallationChecker: AppInstallationChecker,
    observePageFlowUC: ObservePageFlowUC,
) : BaseViewModel() {

    /**
     * Each page id emitted here starts a new load of connections. transformLatest cancels any load
     * still running when a new id arrives.
     */
    private val loadConnectedChannelsIntent = ConflatedSharedFlow<Page.Id>()
    /**
     * Each emission restarts the TikTok toggle load in the same way, so every retry and the first
     * start emit to both intent flows.
     */
    private val loadTikTokFeatureToggleIntent = ConflatedSharedFlow<Unit>()
    /**
     * Stays null until the first successful load, and askToUpdatePlanOrRun does nothing while it
     * is null. It holds the list after TikTok filtering, so limit counts never include a hidden
     * TikTok entry.
     */
    private var channelConnections = MutableStateFlow<List<ChannelConnectionBo>?>(null)
    /**
     * Holds the last connection passed to onChannelConnected, whatever its status. A non-null
     * value makes the back result true.
     */
    private var connectedChannel = MutableStateFlow<ChannelConnectionBo?>(null)
    /**
     * Holds the latest known channel-count ability of the page. Null abilities are never emitted,
     * so the last non-null limit is kept.
     */
    private val channelConnectionAbility = ConflatedSharedFlow<Page.AbilityWithLimit>()

    private val _items = MutableLiveData<ContentVs<List<ItemVs>>>()
    val items: MutableLiveData<ContentVs<List<ItemVs>>> = _items

    init {
        // Pairs each connections result with the toggle result. Loading and error states go
        // straight into `items`, while data goes through `channelConnections`.
        combineContent(
            loadConnectedChannelsIntent
                .transformLatest { pageId ->
                    emitAll(loadConnectedChannelsUC(pageId))
                },
            loadTikTokFeatureToggleIntent
                .transformLatest {
                    // emitAll forwards every state the repository flow produces until the next
                    // intent cancels it.
                    emitAll(tikTokRepository.loadTikTokFeatureToggle())
                }
        ) { connections, isTikTokAvailable -> connections to isTikTokAvailable }
            .onContentLoading { _items.value = ContentVs.Loading }
            .onContentData { (data, isTikTokAvailable) ->
                val connections = when (isTikTokAvailable) {
                    true -> data
                    // TikTok is hidden unless its feature toggle is on
                    else -> data.filterNot { it is ChannelConnectionBo.TikTok }
                }
                // tryEmit on a MutableStateFlow always succeeds. Setting the value here drives the
                // `items` collector below and the limit check in askToUpdatePlanOrRun.
                channelConnections.tryEmit(connections)

                // Reports only the channels that count as connected in the filtered list.
                analytics.trackConnectChannelsLoaded(
                    ConnectChannelAnalyticsSource.ACCOUNT_CHANNELS,
                    connections.connectedChannels()
                )
            }
            .onContentError { _items.value = ContentVs.Error(it.toEmptyVs()) }
            .launchIn(viewModelScope)

        // A separate collector turns the stored list into a Data state, mapping each connection
        // with toVs.
        channelConnections.filterNotNull()
            .onEach { channels -> _items.value = ContentVs.Data(channels.map { it.toVs() }) }
            .launchIn(viewModelScope)

        // Starts the first load of both the connections and the toggle for the page from the
        // screen parameters.
        loadConnectedChannelsIntent.tryEmit(params.pageId)
        loadTikTokFeatureToggleIntent.tryEmit(Unit)

        // Follows the page for changes to its channel-count ability. distinctUntilChanged drops
        // repeats and the null check skips missing values, so the limit updates only when a
        // different non-null ability arrives.
        observePageFlowUC(params.pageId)
            .map { it.abilities.channelsCount }
            .distinctUntilChanged()
            .onEach { it?.let(channelConnectionAbility::tryEmit) }
            .launchIn(viewModelScope)

        // Recorded once, when the ViewModel is created.
        analytics.trackConnectChannelsShown(
            ConnectChannelAnalyticsSource.ACCOUNT_CHANNELS,
            appInstallationChecker
        )
    }

    /**
     * Facebook, Instagram and TikTok go through the plan-limit check before navigating. SMS,
     * email, WhatsApp and Telegram navigate directly. A null channel does nothing. Analytics is
     * always tracked first, so a click is recorded even when the limit blocks it or data is not
     * loaded yet.
     */
    fun onChannelClicked(channel: ChannelConnectionBo?) {
        when (channel) {
            is ChannelConnectionBo.Facebook -> {
                analytics.trackConnectChannelsConnectFacebookClicked(
                    pageId = params.pageId,
                    authSource = AuthSource.FACEBOOK,
                    analyticsSource = ConnectChannelAnalyticsSource.ACCOUNT_CHANNELS,
                    appInstallationChecker
                )
                // Navigation happens only when the limit check lets the block run.
                askToUpdatePlanOrRun { navigateToConnectFbPages() }
            }
            is ChannelConnectionBo.Instagram -> {
                analytics.trackConnectChannelsConnectInstagramClicked(
                    pageId = params.pageId,
                    authSource = AuthSource.FACEBOOK,
                    analyticsSource = ConnectChannelAnalyticsSource.ACCOUNT_CHANNELS,
                    appInstallationChecker
                )
                askToUpdatePlanOrRun {
                    dispatchNavigation(
                        GlobalNavigationAction.Deeplink(
                            deeplink = GlobalDeeplinks.fensaLia,
                            params = ConnectInstagramParams(
                                source = ScreenName.AccountChannels,
                                pageId = params.pageId,
                                authSource = AuthSource.FACEBOOK,
                                allowRedirect = false
                            )
                        )
                    )
                }
            }
            is ChannelConnectionBo.TikTok -> {
                analytics.trackConnectChannelsConnectTikTokClicked(
                    pageId = params.pageId,
                    authSource = AuthSource.FACEBOOK,
                    analyticsSource = ConnectChannelAnalyticsSource.ACCOUNT_CHANNELS,
                    appInstallationChecker
                )
                askToUpdatePlanOrRun {
                    dispatchNavigation(
                        GlobalNavigationAction.Deeplink(
                            deeplink = GlobalDeeplinks.connectTt,
                            params = ConnectTikTokParams(
                                pageId = params.pageId,
                                authSource = AuthSource.FACEBOOK,
                                source = ScreenName.AccountChannels,
                            )
                        )
                    )
                }
            }
            is ChannelConnectionBo.Sms -> {
                analytics.trackConnectChannelsConnectSmsClicked(
                    params.pageId,
                    AuthSource.FACEBOOK,
                    ConnectChannelAnalyticsSource.ACCOUNT_CHANNELS
                )
                // SMS and email pass only the page id to their how-to-connect screens.
                dispatchNavigation(ConnectedChannelsFragmentDirections.navigateToHowToConnectSms(params.pageId))
            }
            is ChannelConnectionBo.Email -> {
                analytics.trackConnectChannelsConnectEmailClicked(
                    params.pageId,
                    AuthSource.FACEBOOK,
                    ConnectChannelAnalyticsSource.ACCOUNT_CHANNELS
                )
                dispatchNavigation(ConnectedChannelsFragmentDirections.navigateToHowToConnectEmail(params.pageId))
            }
            is ChannelConnectionBo.WhatsApp -> {
                analytics.trackConnectChannelsConnectWhatsappClicked(
                    params.pageId,
                    AuthSource.FACEBOOK,
                    ConnectChannelAnalyticsSource.ACCOUNT_CHANNELS
                )
                // WhatsApp and Telegram wrap the page id with this screen's name in their params
                // object.
                dispatchNavigation(
                    ConnectedChannelsFragmentDirections.navigateToHowToConnectWhatsApp(
                        HowToConnectWhatsAppParams(
                            params.pageId,
                            ScreenName.AccountChannels
                        )
                    )
                )
            }
            is ChannelConnectionBo.Telegram -> {
                analytics.trackConnectChannelsConnectTelegramClicked(
                    params.pageId,
                    AuthSource.FACEBOOK,
                    ConnectChannelAnalyticsSource.ACCOUNT_CHANNELS
                )
                val screenArgs = HowToConnectTelegramParams(
                    params.pageId,
                    ScreenName.AccountChannels
                )
                dispatchNavigation(ConnectedChannelsFragmentDirections.navigateToHowToConnectTelegram(screenArgs))
            }
            null -> Unit
        }
    }

    fun onShareLinkClicked(payload: ChannelConnectionBo?, link: String?) {
        // Without both a channel and a link there is nothing to track or share, so the click is
        // ignored.
        if (payload == null || link == null) return
        analytics.trackChannelShareLinkClicked(params.pageId, payload.toChannelId())
        // The same link text is passed as both values of the share action.
        dispatchNavigation(GlobalNavigationAction.Share(link.toTextValueChars(), link.toTextValueChars()))
    }

    fun onToolbarNavigationClicked() {
        // Unlike onBackPressed, this path tracks no analytics before leaving.
        goBackWithResultIfNecessary()
    }

    fun onBackPressed() {
        analytics.trackConnectChannelsBackClicked(ConnectChannelAnalyticsSource.ACCOUNT_CHANNELS)
        goBackWithResultIfNecessary()
    }

    /**
     * The three connection results are converted to a ChannelConnectionBo and then handled in the
     * same way.
     */
    fun onFbPageConnected(connection: ConnectFacebookResult) =
        onChannelConnected(connection.toChannelConnection())

    fun onIgAccountConnected(connection: InstagramConnectionBo) =
        onChannelConnected(connection.toChannelConnection())

    fun onTtAccountConnected(connection: TikTokConnectionBo) =
        onChannelConnected(connection.toChannelConnection())

    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        when (reason) {
            // Only these two reasons retry. Both intents are re-emitted, so the connections and
            // the toggle reload together.
            EmptyVsReason.Oops, EmptyVsReason.NoConnection -> {
                loadConnectedChannelsIntent.tryEmit(params.pageId)
                loadTikTokFeatureToggleIntent.tryEmit(Unit)
            }
            else -> Unit
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        // Only the Oops reason opens the support page in a custom tab.
        if (reason == EmptyVsReason.Oops) {
            dispatchNavigation(
                GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource())
            )
        }
    }

    fun onAccountQuestionnaireResult(result: AccountQuestionnaireResult) {
        // The confirmation snackbar appears only for a finished questionnaire, and its text names
        // the channel.
        if (result.finished) {
            dispatchNavigation(
                GlobalNavigationAction.Snackbar(
                    R.string.channel_connection_success_post_questionnaire_message
                        .toTextValueResource(result.channel.toChannelNameValue())
                )
            )
        }
    }

    private fun onChannelConnected(connection: ChannelConnectionBo) {
        // The reload and the recorded connection happen for every status. Only a Connected status
        // also opens the success screen.
        loadConnectedChannelsIntent.tryEmit(params.pageId)
        connectedChannel.tryEmit(connection)

        val status = connection.status
        if (status !is ChannelConnectionBo.Status.Connected) return

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.connectChannelSuccess,
                params = ConnectionSuccessParams(
                    channel = connection.toChannelId(),
                    resultKey = "fb_page_connection",
                    accountId = params.pageId,
                    accountAvatarUrl = status.avatarUrl ?: "",
                    accountName = status.name ?: "",
                )
            )
        )
    }

    private fun navigateToConnectFbPages() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.connectFb,
                params = ConnectFacebookParams(params.pageId, ScreenName.AccountChannels.name)
            )
        )
    }

    private fun goBackWithResultIfNecessary() {
        // With a result key, going back returns whether any connection was recorded on this
        // screen. For example, after a TikTok result it returns true. Without a key, it is a plain
        // back.
        dispatchNavigation(
            params.resultKey?.let {
                GlobalNavigationAction.BackWithResult(
                    it,
                    connectedChannel.value != null
                )
            }
                ?: GlobalNavigationAction.Back
        )
    }

    // Runs the block only while the page's channel limit is not reached, otherwise asks for a plan upgrade
    private fun askToUpdatePlanOrRun(block: () -> Unit) {
        // Until both the list and the limit are known, the click silently does nothing.
        val connectedChannels = channelConnections.valueOrNull ?: return
        val abilityWithLimit = channelConnectionAbility.valueOrNull ?: return

        // Counts only channels whose status is Connected.
        val connectedChannelsCount =
            connectedChannels.count { it.status is ChannelConnectionBo.Status.Connected }
        // The limit must be strictly greater than the count. For example, 2 connected with a limit
        // of 3 runs the block, while a limit of 2 shows the dialog.
        if (connectedChannelsCount < abilityWithLimit.limit) {
            block()
            return
        }

        dispatchNavigation(
            GlobalNavigationAction.ShowProRequireDialog(BlockReason.ChannelsAmountLimit)
        )
    }

    /**
     * Lets callers build the ViewModel with screen params supplied at creation time.
     */
    @AssistedFactory
    interface Factory {

        fun create(params: ConnectedChannelsParams): ConnectedChannelsViewModel
    }
}
