/*
 * Drives the sign-in screen where the user links Instagram, Facebook and optionally TikTok
 * accounts. It builds the list of channel rows and the bottom action button, handles clicks by
 * dispatching navigation and analytics, and accepts connection results back from the child
 * screens. Two intent flows chain together: a Facebook sign-in request runs the sign-in use case,
 * and its success triggers the auth-flow-direction lookup, which finishes sign-up when the
 * direction is Completed. The channel list and sign-in state are combined so that any change to
 * either re-renders the rows and the button.
 */
package com.evrilin.ui.signin.connect.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.common.AppInstallationChecker
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.button.ButtonVs
import com.evrilin.common.presentation.delegate.navigation.dispatchNavigation
import com.evrilin.common.presentation.header.pageheaderitem.PageHeaderItemVs
import com.evrilin.common.presentation.paging.loader2.ProgressItemVs
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.api.service.rest.error.BadRequestInfo
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.data.prefs.setSignedIn
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.base.randomId
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.toChannelNameValue
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.usecase.SignInWithFbUc
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.spread
import com.evrilin.kotlin.ex.startWith
import com.evrilin.kotlin.ex.tryUpdateLast
import com.evrilin.timber.Timber
import com.evrilin.ui.questionnaire.AccountQuestionnaireResult
import com.evrilin.ui.signin.JustSignedUpContext
import com.evrilin.ui.signin.base.domain.AuthFlowDirection
import com.evrilin.ui.signin.base.domain.AuthSource
import com.evrilin.ui.signin.base.domain.GetAuthFlowDirectionUC
import com.evrilin.ui.signin.connect.base.ConnectChannelAnalyticsSource
import com.evrilin.ui.signin.connect.base.trackConnectChannelsAlreadyHaveAccountClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsConnectFacebookClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsConnectInstagramClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsContinueClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsBackClicked
import com.evrilin.ui.signin.connect.base.trackConnectChannelsLoaded
import com.evrilin.ui.signin.connect.base.trackConnectChannelsShown
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo
import com.evrilin.ui.signin.connect.base.domain.connectedChannels
import com.evrilin.ui.signin.connect.base.domain.toChannelConnection
import com.evrilin.ui.signin.connect.base.domain.toChannelId
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookParams
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookResult
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramParams
import com.evrilin.ui.signin.connect.tiktok.domain.ConnectTikTokRepository
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokParams
import com.evrilin.ui.signin.connectionsuccess.ConnectionSuccessParams
import com.evrilin.ui.signin.existingprofile.ExistingProfile
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningParams
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ConnectChannelViewModel @AssistedInject constructor(
    @Assisted val params: ConnectChannelParams,
    internal val signInWithFbUC: SignInWithFbUc,
    internal val getAuthFlowDirectionUC: GetAuthFlowDirectionUC,
    private val prefs: UserPrefs,
    private val analytics: Analytics,
    private val justSignedUpContext: JustSignedUpContext,
    private val connectTikTokRepository: ConnectTikTokRepository,
    private val appInstallationChecker: AppInstallationChecker,
) : BaseViewModel() {

    /**
     * Holds the latest Facebook sign-in request; onExistingProfileFound reads it back from
     * replayCache to retry the same credentials.
     */
    private val fbSignInIntent = ConflatedSharedFlow<SignInWithFbUc.Params>()
    private val getAuthFlowDirectionIntent = ConflatedSharedFlow<Unit>()
    /**
     * An empty list means the channels are not known yet, and the combine block then shows the
     * loader row instead of channels.
     */
    private val channelConnections = MutableStateFlow<List<ChannelConnectionBo>>(emptyList())
    /**
     * Seeded from the stored signed-in flag, so a user who is already signed in starts as
     * Data(true) and sees the Continue button rather than the already-have-an-account one.
     */
    private val signInState = MutableStateFlow<ContentBo<Boolean>>(ContentBo.Data(prefs.signedIn))

    private val _items = MutableLiveData<List<ItemVs>>()
    val items: MutableLiveData<List<ItemVs>> = _items

    private val _actionBtnState = MutableLiveData<ButtonVs>()
    val actionBtnState: LiveData<ButtonVs> = _actionBtnState

    /**
     * True when an authState was passed in; it removes TikTok from the list, sends Facebook clicks
     * to in-screen sign-in instead of the connect deeplink, and makes back navigate back instead
     * of signing out.
     */
    private val mergeWithFb: Boolean = params.authState != null

    init {
        // flatMapLatest drops an in-flight sign-in when a newer request arrives. Any Data result
        // becomes Data(true) in signInState, so success always counts as signed in whatever the
        // use case returned.
        fbSignInIntent.flatMapLatest { signInWithFbUC(it) }
            .spread(CONTENT_SPREAD_INTERVAL)
            .onEach { content ->
                signInState.tryEmit(
                    when (content) {
                        ContentBo.Loading -> ContentBo.Loading
                        is ContentBo.Error -> content
                        is ContentBo.Data -> ContentBo.Data(true)
                    }
                )
            }
            .onContentData { onFacebookSignInSuccess() }
            .onContentError { onFacebookSignInError(it, params.authSource) }
            .launchIn(viewModelScope)

        // Only a Completed direction leads anywhere (see toDestination); other directions are
        // consumed without navigation.
        getAuthFlowDirectionIntent.flatMapLatest { getAuthFlowDirectionUC() }
            .onContentData { toDestination(it) }
            .onContentError { onError() }
            .launchIn(viewModelScope)

        // With merging, the list is fixed at Instagram and Facebook, both in the Connect state,
        // and no TikTok toggle is loaded.
        if (mergeWithFb) {
            channelConnections.tryEmit(
                listOfNotNull(
                    ChannelConnectionBo.Instagram(ChannelConnectionBo.Status.Connect),
                    ChannelConnectionBo.Facebook(ChannelConnectionBo.Status.Connect),
                )
            )
        } else {
            // The TikTok row is added only when the toggle loads as true; if loading fails, the
            // list falls back to Instagram and Facebook so the screen does not stay on the loader.
            connectTikTokRepository.loadTikTokFeatureToggle()
                .onContentData {
                    channelConnections.tryEmit(
                        listOfNotNull(
                            ChannelConnectionBo.Instagram(ChannelConnectionBo.Status.Connect),
                            ChannelConnectionBo.Facebook(ChannelConnectionBo.Status.Connect),
                            if (it) {
                                ChannelConnectionBo.TikTok(ChannelConnectionBo.Status.Connect)
                            } else null,
                        )
                    )
                }
                .onContentError {
                    channelConnections.tryEmit(
                        listOfNotNull(
                            ChannelConnectionBo.Instagram(ChannelConnectionBo.Status.Connect),
                            ChannelConnectionBo.Facebook(ChannelConnectionBo.Status.Connect),
                        )
                    )
                }
                .launchIn(viewModelScope)
        }
        // Re-runs whenever either flow emits. Example: connections [Instagram Connect, Facebook
        // Connect] with signInState Data(false) gives header plus two channel rows and the
        // already-have-an-account button; switching signInState to Loading swaps the rows for the
        // loader and clears the button.
        channelConnections.combine(
            signInState
        ) { connections, signInState ->
            items.value = when {
                connections.isEmpty() -> listOf(LOADER_ITEM)
                signInState == ContentBo.Loading -> listOf(LOADER_ITEM)
                else -> connections.toVs()
            }.startWith(HEADER_ITEM)
            // Any connected channel forces an enabled Continue button regardless of sign-in state.
            if (connections.any { it.status is ChannelConnectionBo.Status.Connected }) {
                _actionBtnState.value = CONTINUE_BUTTON.copy(isEnabled = true)
                analytics.trackConnectChannelsLoaded(ConnectChannelAnalyticsSource.AUTHORIZATION, connections.connectedChannels())
            } else {
                // Loading and Error states set the button to null, so no action is offered while
                // sign-in runs or after it fails.
                _actionBtnState.value = when (signInState) {
                    is ContentBo.Data -> if (signInState.value) CONTINUE_BUTTON else ALREADY_HAVE_ACCOUNT_BUTTON
                    else -> null
                }
                analytics.trackConnectChannelsLoaded(ConnectChannelAnalyticsSource.AUTHORIZATION, connections.connectedChannels())
            }
        }.launchIn(viewModelScope)
    }

    fun onViewCreated() {
        analytics.trackConnectChannelsShown(ConnectChannelAnalyticsSource.AUTHORIZATION, appInstallationChecker = appInstallationChecker)
    }

    /**
     * Each branch logs its click and then navigates; the else branch ignores any other channel
     * type.
     */
    fun onChannelClicked(channel: ChannelConnectionBo) {
        when (channel) {
            is ChannelConnectionBo.Facebook -> {
                analytics.trackConnectChannelsConnectFacebookClicked(
                    authSource = params.authSource,
                    appInstallationChecker = appInstallationChecker,
                )
                // With merging, Facebook signs in from this screen and its result comes back
                // through onFacebookTokenSuccess; otherwise the connect-Facebook deeplink opens
                // and its result returns through onFbPageConnected.
                val navigationAction = when {
                    mergeWithFb -> ConnectChannelNavigationAction.SignInWithFb
                    else -> GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.connectFb,
                        ConnectFacebookParams(sourceScreenName = ScreenName.AuthorizationV2.name)
                    )
                }
                dispatchNavigation(navigationAction)
            }
            is ChannelConnectionBo.Instagram -> {
                analytics.trackConnectChannelsConnectInstagramClicked(
                    authSource = params.authSource,
                    appInstallationChecker = appInstallationChecker,
                )
                // The Instagram screen receives the same authState and authSource, and
                // allowRedirect is set to true.
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.fensaLia,
                        ConnectInstagramParams(
                            ScreenName.Authorization,
                            authState = params.authState,
                            authSource = params.authSource,
                            allowRedirect = true,
                        )
                    )
                )
            }
            is ChannelConnectionBo.TikTok -> {
                analytics.trackConnectChannelsConnectInstagramClicked(
                    authSource = params.authSource,
                    appInstallationChecker = appInstallationChecker,
                )
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.connectTt,
                        ConnectTikTokParams(ScreenName.Authorization, authState = params.authState, authSource = params.authSource)
                    )
                )
            }
            else -> {}
        }
    }

    fun onToolbarNavigationClicked() {
        tryAskForSignOutOrBack()
    }

    fun onBackPressed() {
        analytics.trackConnectChannelsBackClicked()
        tryAskForSignOutOrBack()
    }

    fun onActionButtonClicked() {
        // The button payload chooses the action; a null button or any other payload does nothing.
        when (_actionBtnState.value?.payload) {
            ConnectChannelAction.IAlreadyHaveAnAccount -> onAlreadyHaveAccountClicked()
            ConnectChannelAction.Continue -> onContinueClicked()
        }
    }

    /**
     * The three connection callbacks differ only in which id field becomes the account id passed
     * to onAccountConnected.
     */
    fun onFbPageConnected(connection: ConnectFacebookResult) {
        onAccountConnected(connection.accountId, connection.toChannelConnection())
    }

    fun onIgAccountConnected(connection: InstagramConnectionBo) {
        onAccountConnected(connection.pageId, connection.toChannelConnection())
    }

    fun onTtAccountConnected(connection: TikTokConnectionBo) {
        onAccountConnected(connection.pageId, connection.toChannelConnection())
    }

    fun onRetryFbSignIn() {
        dispatchNavigation(ConnectChannelNavigationAction.SignInWithFb)
    }

    /**
     * A snackbar naming the channel appears only when the questionnaire was finished; an abandoned
     * one shows nothing.
     */
    fun onAccountQuestionnaireResult(result: AccountQuestionnaireResult) {
        if (result.finished) {
            dispatchNavigation(
                GlobalNavigationAction.Snackbar(
                    R.string.channel_connection_success_post_questionnaire_message.toTextValueResource(
                        result.channel.toChannelNameValue()
                    )
                )
            )
        }
    }

    /**
     * Uses the SDK token's user id and token string as the Facebook credentials for the sign-in
     * intent.
     */
    fun onFacebookTokenSuccess(accessToken: AccessToken) {
        signInWithFb(accessToken.userId, accessToken.token)
    }

    fun onFacebookTokenError(error: FacebookException) {
        // The exception text itself is shown to the user as the snackbar message.
        dispatchNavigation(GlobalNavigationAction.Snackbar(error.toString().toTextValueChars()))
    }

    /**
     * Re-sends the last request's profile id and token without passing authState; if no request
     * was made yet, nothing happens.
     */
    fun onExistingProfileFound() {
        fbSignInIntent.replayCache.firstOrNull()
            ?.let {
                fbSignInIntent.tryEmit(
                    SignInWithFbUc.Params(
                        fbProfileId = it.fbProfileId,
                        fbToken = it.fbToken,
                    )
                )
            }
    }

    /**
     * Marks the user signed in and flags the just-signed-up context before dispatching Done, so
     * the next screen sees the updated state.
     */
    private fun toDestination(direction: AuthFlowDirection) {
        if (direction == AuthFlowDirection.Completed) {
            prefs.setSignedIn(true)
            justSignedUpContext.hasJustSignedUp = true

            dispatchNavigation(ConnectChannelNavigationAction.Done)
        }
    }

    private fun signInWithFb(fbProfileId: String, fbToken: String) {
        fbSignInIntent.tryEmit(
            SignInWithFbUc.Params(
                fbProfileId = fbProfileId,
                fbToken = fbToken,
                authState = params.authState,
            )
        )
    }

    private fun onFacebookSignInSuccess() {
        getAuthFlowDirectionIntent.tryEmit(Unit)
    }

    /**
     * Only BadRequest errors are examined further; every other error, and every unmatched
     * BadRequest, ends in the generic sign-in error snackbar.
     */
    private fun onFacebookSignInError(error: Throwable, authSource: AuthSource) {
        Timber.w(error, "Connect Channels: Failed to sign in with FB")

        if (error !is ApiError.BadRequest) {
            onError()
            return
        }

        val context = error.info?.context
        // A spec title of "fb_profile_permissions" is checked before the context, so it wins even
        // when the context also reports an already-linked profile.
        if (error.info?.spec?.title == "fb_profile_permissions") {
            dispatchNavigation(ConnectChannelFragmentDirections.navigateToFbPermissionNotGranted(ScreenName.ConnectChannel))
        } else if (context is BadRequestInfo.Context.ProfileAlreadyLinked) {
            // Example: a ProfileAlreadyLinked context with authSource GOOGLE opens the
            // existing-profile warning carrying the context's email; with FACEBOOK there is no
            // existing profile to show, so the generic error is used.
            val existingProfile = when (authSource) {
                AuthSource.FACEBOOK -> null
                AuthSource.APPLE -> ExistingProfile.Apple(name = context.email)
                AuthSource.GOOGLE -> ExistingProfile.Google(name = context.email)
            }
            if (existingProfile != null) {
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.authExistingProfileFound,
                        ExistingProfileFoundWarningParams(3, existingProfile)
                    )
                )
            } else {
                onError()
            }
        } else {
            onError()
        }
    }

    private fun onError() {
        dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.sign_in_error.toTextValueResource()))
    }

    /**
     * Shared by toolbar navigation and the system back press; only onBackPressed logs the back
     * click.
     */
    private fun tryAskForSignOutOrBack() {
        dispatchNavigation(if (mergeWithFb) GlobalNavigationAction.Back else GlobalNavigationAction.SignOut(ScreenName.LetsTalk))
    }

    /**
     * Sets the signed-in flag before the direction lookup, so it is stored even if the lookup
     * fails.
     */
    private fun onContinueClicked() {
        analytics.trackConnectChannelsContinueClicked()
        prefs.setSignedIn(true)
        getAuthFlowDirectionIntent.tryEmit(Unit)
    }

    private fun onAlreadyHaveAccountClicked() {
        analytics.trackConnectChannelsAlreadyHaveAccountClicked()

        dispatchNavigation(ConnectChannelNavigationAction.SignInWithFb)
    }

    /**
     * Replaces the row whose id matches, keeping list order and length; an id not in the list
     * leaves it unchanged. Only a Connected status opens the success screen, with missing avatar
     * or name sent as empty strings.
     */
    private fun onAccountConnected(accountId: Page.Id, channelConnection: ChannelConnectionBo) {
        channelConnections.tryUpdateLast { val connections = this
            connections.map { if (it.id == channelConnection.id) channelConnection else it }
        }
        val status = channelConnection.status
        if (status is ChannelConnectionBo.Status.Connected) {
            dispatchNavigation(
                GlobalNavigationAction.Deeplink(
                    GlobalDeeplinks.connectChannelSuccess,
                    ConnectionSuccessParams(
                        channel = channelConnection.toChannelId(),
                        resultKey = "fb_page_connection",
                        accountId = accountId,
                        accountAvatarUrl = status.avatarUrl.orEmpty(),
                        accountName = status.name.orEmpty(),
                    )
                )
            )
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(params: ConnectChannelParams): ConnectChannelViewModel
    }

    companion object {
        /**
         * Interval passed to spread on the Facebook sign-in content stream.
         */
        private const val CONTENT_SPREAD_INTERVAL = 500L

        /**
         * Built once in the companion object, so every instance shares the same header and loader
         * items and their ids.
         */
        private val HEADER_ITEM = PageHeaderItemVs(
            id = randomId(),
            image = com.evrilin.design.R.drawable.img_auth_channels.toImageValue(),
            title = R.string.connect_channel_header_title.toTextValueResource(),
            subtitle = R.string.connect_channel_header_subtitle.toTextValueResource(),
        )

        private val LOADER_ITEM = ProgressItemVs(
            id = randomId(),
            decoration = SpaceDecoration(96),
            progressColor = com.evrilin.design.R.color.neutral_300.toColorValueResource()
        )
    }
}
