/*
 * Drives the screen that lists IG page connections and connects a chosen one. Clicks become
 * intents on four flows, and init starts one pipeline per flow in viewModelScope. Each pipeline
 * calls a use case, passes results to IgPagesMapper, which owns the content LiveData, and reports
 * analytics. setParams must run first, because it stores the lateinit params read by the click
 * handlers and trackers and starts the first load or an unauthorized state. Sign-in runs from the
 * FB token result to the sign-in use case, then to an auth-direction check or a reload. Meanwhile
 * connections caches the last loaded list for account counts and wizard links.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.presentation

import com.evrilin.ui.signin.connect.pages.base.domain.PageConnectionStatusBo
import com.evrilin.ui.signin.connect.pages.instagram.base.domain.IgPageConnectionBo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.evrilin.R
import com.evrilin.common.AppInstallationChecker
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.buttonitem.ButtonItemVs
import com.evrilin.common.presentation.delegate.navigation.createNavigationDispatcherWithSources
import com.evrilin.common.presentation.placeholder.PlaceholderItemVs
import com.evrilin.common.presentation.textwithaction.TextWithActionItemVs
import com.evrilin.data.api.endpoint.ApiEndpointProvider
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.api.service.rest.error.BadRequestInfo
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.SignInWithFbUcV2
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.getValueOrNull
import com.evrilin.kotlin.ex.spread
import com.evrilin.kotlin.ex.tryEmit
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.signin.base.domain.AuthFlowDirection
import com.evrilin.ui.signin.base.domain.AuthSource
import com.evrilin.ui.signin.base.domain.GetAuthFlowDirectionUC
import com.evrilin.ui.signin.base.presentation.FbAuthResult
import com.evrilin.ui.signin.base.presentation.SignInNavigationAction
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelNavigationAction
import com.evrilin.ui.signin.connect.pages.base.presentation.ConnectPagesViewModel
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaPageAccountsLoaded
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaPageConnectAnotherAccountClicked
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaPageIDontSeeAnAccountClicked
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaPageNeedPermissionsOpened
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaPageSuccessfullyConnected
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaPageUnknownError
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaUnknownError
import com.evrilin.ui.signin.connect.pages.instagram.trackIgPagesConnectPageClicked
import com.evrilin.ui.signin.connect.pages.instagram.trackIgPagesContinueWithFbClicked
import com.evrilin.ui.signin.connect.pages.instagram.trackIgPagesRefreshClicked
import com.evrilin.ui.signin.connect.pages.instagram.trackIgPagesRefreshSwiped
import com.evrilin.ui.signin.connect.pages.instagram.trackIgPagesRetryClicked
import com.evrilin.ui.signin.connect.pages.instagram.trackIgPagesScreenShow
import com.evrilin.ui.signin.connect.pages.instagram.trackIgPagesUnableToConnectPageClicked
import com.evrilin.ui.signin.connect.pages.instagram.base.domain.FensaLiaError
import com.evrilin.ui.signin.connect.pages.instagram.base.domain.FensaLiaPageUC
import com.evrilin.ui.signin.connect.pages.instagram.base.domain.IgPageConnectionsBo
import com.evrilin.ui.signin.connect.pages.instagram.base.domain.LoadIgPageConnectionsUC
import com.evrilin.ui.signin.connect.pages.instagram.wizard.WizardParams
import com.evrilin.ui.signin.existingprofile.ExistingProfile
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningParams
import com.evrilin.util.Event
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/**
 * A page counts as visible when its status is NOT_CONNECTED, CONNECTED or CAN_BE_JOINED; any other
 * status is left out of the account counts sent to analytics. For example, statuses CONNECTED,
 * NOT_CONNECTED and one other status give a count of 2.
 */
fun IgPageConnectionBo.shouldBeShown(): Boolean {
    return status == PageConnectionStatusBo.NOT_CONNECTED ||
        status == PageConnectionStatusBo.CONNECTED ||
        status == PageConnectionStatusBo.CAN_BE_JOINED
}

const val RESULT_IG_PAGE_CONNECTION = "ig_page_connection"
const val KEY_ALERT_DIALOG_IG_SUPPORTED_LINKS = "ig_supported_links"

class IgPagesViewModel @Inject constructor(
    private val loadPageConnectionsUC: LoadIgPageConnectionsUC,
    internal val signInWithFbUC: SignInWithFbUcV2,
    private val fensaLiaPageUC: FensaLiaPageUC,
    internal val getAuthFlowDirectionUC: GetAuthFlowDirectionUC,
    private val analytics: Analytics,
    private val prefs: UserPrefs,
    private val appInstallationChecker: AppInstallationChecker,
    internal val mapper: IgPagesMapper,
    private val apiEndpointProvider: ApiEndpointProvider
) : BaseViewModel(createNavigationDispatcherWithSources(mapper)), ConnectPagesViewModel {

    /**
     * Set from each emission of the load pipeline via getValueOrNull; readers treat null as zero
     * accounts and the wizard as disabled.
     */
    private var connections: IgPageConnectionsBo? = null

    private val loadConnectionsIntent = ConflatedSharedFlow<Unit>()
    /**
     * Assigned only in setParams; reading it earlier throws UninitializedPropertyAccessException,
     * so the handlers and the pipelines' trackers rely on setParams having run.
     */
    private lateinit var params: IgPagesParams

    /**
     * Pairs the chosen page's fbPageId with the screen's own pageId from params.
     */
    private val connectPageIntent = ConflatedSharedFlow<Pair<String, Page.Id>>()
    private val getAuthFlowDirectionIntent = ConflatedSharedFlow<Unit>()
    private val fbSignInIntent = ConflatedSharedFlow<SignInWithFbUcV2.Params>()

    /**
     * The mapper's own LiveData is exposed directly, so screen content changes through mapper
     * calls rather than through this class.
     */
    override val content: LiveData<List<ItemVs>> = mapper.content
    override val hintVisibility = MutableLiveData<Boolean>().apply { value = false }
    /**
     * False while a load or connection emits Loading, true otherwise, and forced to false when
     * setParams finds no token.
     */
    override val refreshAvailability = MutableLiveData<Boolean>()
    override val actions = MutableLiveData<Event<Action>>()

    init {
        loadConnectionsIntent
            .flatMapConcat {
                loadPageConnectionsUC.invoke()
            }
            .spread(CONTENT_SPREAD_INTERVAL)
            .onEach {
                refreshAvailability.value = it !is ContentBo.Loading
                mapper.mapPages(it)
                // The cached list is replaced on each emission, after the mapper has drawn it.
                connections = it.getValueOrNull()
            }
            .onContentData(onSuccess = {
                trackPagesData(it)
            })
            .onContentError(onError = {
                trackPagesError(it)
            })
            .launchIn(viewModelScope)

        connectPageIntent
            .flatMapConcat { (fbPageId, pageId) ->
                fensaLiaPageUC.invoke(fbPageId, pageId)
                    .spread(CONTENT_SPREAD_INTERVAL)
                    .onEach {
                        // Refresh stays disabled while a connection is in progress.
                        refreshAvailability.value = it !is ContentBo.Loading
                        mapper.mapConnection(fbPageId, it)
                    }
            }
            .onContentData(onSuccess = {
                val isWizardEnabled = connections?.isWizardEnabled ?: false
                trackFensaLiaPageSuccessfullyConnected(analytics, isWizardEnabled, params.source)
            })
            .onContentError(onError = {
                trackConnectionError(it)
            })
            .launchIn(viewModelScope)

        getAuthFlowDirectionIntent
            .transformLatest {
                emitAll(getAuthFlowDirectionUC.invoke())
            }
            .onContentData(onSuccess = {
                onAuthDirection(it)
            })
            .onContentError(onError = {
                onError()
            })
            .launchIn(viewModelScope)

        fbSignInIntent
            .transformLatest {
                // Likewise, a new sign-in request cancels the one in flight, which is what lets
                // onExistingProfileFound restart sign-in.
                emitAll(signInWithFbUC.invoke(it))
            }
            .onContentData(onSuccess = {
                onFbSignInSuccess()
            })
            .onContentError(onError = {
                onFbSignInError(it)
            })
            .onEach { mapper.mapSignIn(it) }
            .launchIn(viewModelScope)
    }

    override fun onTextWithActionItemClicked(item: TextWithActionItemVs) {
        // Both when blocks run: the first matches string payloads and the second matches
        // IgPageConnectionBo payloads, so a payload fits at most one of them.
        when (item.payload) {
            "how_to" -> {
                dispatchNavigation(
                    GlobalNavigationAction.Browser(
                        toTextValueResource(R.string.href_evrilin_can_not_see_ig_account_support_article)
                    )
                )
                // Counts only visible pages; with no loaded connections the count is 0.
                val accountsCount = connections?.pages?.count { it.shouldBeShown() } ?: 0
                trackFensaLiaPageIDontSeeAnAccountClicked(analytics, accountsCount)
            }

            "connect_another_account" -> {
                // Navigation happens only when connections are loaded, the wizard is enabled and
                // wizardUrl is present; the click is tracked in every case.
                connections?.apply {
                    if (isWizardEnabled && wizardUrl != null) {
                        // With the IG app installed, wizardUrl goes to the workaround deeplink as
                        // is, together with the screen's source.
                        if (appInstallationChecker.hasIg) {
                            dispatchNavigation(
                                GlobalNavigationAction.Deeplink(
                                    deeplink = GlobalDeeplinks.fensaLiaWizardWorkaround,
                                    params = WizardParams(
                                        fullUrl = wizardUrl,
                                        source = params.source
                                    )
                                )
                            )
                        } else {
                            // Without the app, the endpoint base URL and wizardUrl are joined by
                            // plain concatenation, so wizardUrl must fit directly after whatever
                            // getUrl returns.
                            dispatchNavigation(
                                GlobalNavigationAction.CustomTab(
                                    (apiEndpointProvider.getUrl() + wizardUrl).toTextValueChars()
                                )
                            )
                        }
                    }
                }
                val accountsCount = connections?.pages?.count { it.shouldBeShown() } ?: 0
                trackFensaLiaPageConnectAnotherAccountClicked(
                    analytics = analytics,
                    accountsCount = accountsCount,
                    source = params.source
                )
            }
        }

        when (val payload = item.payload) {
            is IgPageConnectionBo -> {
                // Only pages that may not be connected open the support article; clicks on
                // connectable pages do nothing here.
                if (!payload.allowToConnect) {
                    dispatchNavigation(
                        GlobalNavigationAction.Browser(
                            toTextValueResource(R.string.href_evrilin_can_not_connect_ig_account_support_article)
                        )
                    )
                    trackIgPagesUnableToConnectPageClicked(analytics, followerCount = payload.followerCount)
                }
            }
        }
    }

    override fun onTextWithActionActionClicked(item: TextWithActionItemVs) {
        // Any payload other than a page connection is ignored, and nothing is tracked for it.
        val bo = (item.payload as? IgPageConnectionBo) ?: return
        trackIgPagesConnectPageClicked(
            analytics,
            source = params.source,
            isWizardEnabled = connections?.isWizardEnabled ?: false
        )
        // Feeds the connect pipeline in init, which runs the connection use case and maps its
        // progress.
        connectPageIntent.tryEmit(bo.fbPageId to params.pageId)
    }

    override fun onPlaceholderSecondaryButtonClicked(item: PlaceholderItemVs) {
        // A retry from the error placeholder re-runs the load pipeline.
        loadConnectionsIntent.tryEmit(Unit)
        trackIgPagesRetryClicked(analytics, params.source)
    }

    override fun onButtonItemClicked(item: ButtonItemVs) {
        // Only navigates and tracks; no sign-in flow starts from here.
        dispatchNavigation(SignInNavigationAction.SignInWithFb)
        trackIgPagesContinueWithFbClicked(analytics, params.source)
    }

    override fun onRefreshSwiped() {
        loadConnectionsIntent.tryEmit(Unit)
        trackIgPagesRefreshSwiped(analytics, params.source)
    }

    override fun onRefreshClicked() {
        loadConnectionsIntent.tryEmit()
        trackIgPagesRefreshClicked(analytics, params.source)
    }

    override fun onBackPressed() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    override fun onHintClicked() {

    }

    override fun onViewResumed() {

    }

    fun setParams(params: IgPagesParams) {
        this.params = params
        // Without a stored token the load use case is skipped, and the mapper shows an
        // Unauthorized error with refresh disabled.
        if (prefs.token != null) {
            loadConnectionsIntent.tryEmit(Unit)
        } else {
            refreshAvailability.value = false
            mapper.mapPages(ContentBo.Error(ApiError.Unauthorized))
        }

        // The screen show is tracked whether or not a token exists.
        trackIgPagesScreenShow(analytics, params.source)
    }

    fun onFbTokenResult(result: FbAuthResult) {
        // Success starts sign-in with the token, Error shows the sign-in snackbar, and any other
        // result is ignored.
        when (result) {
            is FbAuthResult.Success -> onFbTokenSuccess(result.token)
            is FbAuthResult.Error -> onError()
            else -> Unit
        }
    }

    fun onExistingProfileFound() {
        // Rebuilds the request from the value fbSignInIntent holds, keeping the profile id and
        // token but not passing authState; when it holds none, the method returns without effect.
        val params = fbSignInIntent.getValueOrNull() ?: return
        fbSignInIntent.tryEmit(
            SignInWithFbUcV2.Params(
                fbProfileId = params.fbProfileId,
                fbToken = params.fbToken
            )
        )
    }

    fun onMetaWizardResult() {
        // The supported-links dialog is shown only when the IG app is installed; otherwise the
        // wizard result is ignored.
        if (!appInstallationChecker.hasIg) {
            return
        }
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                key = "ig_supported_links",
                params = AlertDialogParams(
                    title = toTextValueResource(R.string.meta_wizard_workaround_turn_on_title),
                    description = toTextValueResource(R.string.meta_wizard_workaround_turn_on_description),
                    positiveBtnText = toTextValueResource(R.string.meta_wizard_workaround_turn_on_go_to_settings),
                    neutralBtnText = toTextValueResource(R.string.meta_wizard_workaround_turn_on_close),
                    action = IgPagesAction.EnableIgSupportedLinks
                )
            )
        )
    }

    fun onMetaWizardEnableSupportedLinksResult(action: Action) {
        if (action !is IgPagesAction.EnableIgSupportedLinks) {
            return
        }
        // Opens the IG app's preference screen, where supported links can be turned on.
        dispatchNavigation(GlobalNavigationAction.OpenInstagramPreferences)
    }

    private fun onFbTokenSuccess(token: AccessToken) {
        // Uses the token's user id and token string plus authState from params, and feeds the
        // sign-in pipeline.
        fbSignInIntent.tryEmit(
            SignInWithFbUcV2.Params(
                fbProfileId = token.userId,
                fbToken = token.token,
                authState = params.authState
            )
        )
    }

    private fun onFbSignInSuccess() {
        // With allowRedirect the auth direction decides where to go next; without it the screen
        // stays and reloads its connections.
        if (params.allowRedirect) {
            getAuthFlowDirectionIntent.tryEmit()
        } else {
            loadConnectionsIntent.tryEmit(Unit)
        }
    }

    private fun onFbSignInError(error: Throwable) {
        Timber.w(error, "Connect IG: Failed to sign in with FB")
        // Only a BadRequest whose context is ProfileAlreadyLinked can avoid the snackbar, and only
        // for APPLE or GOOGLE sources, which open the existing-profile warning with the linked
        // email.
        if (error is ApiError.BadRequest) {
            when (val context = error.info?.context) {
                is BadRequestInfo.Context.ProfileAlreadyLinked -> {
                    val profile = when (params.authSource) {
                        // For FACEBOOK no profile is built, so control falls through to onError.
                        AuthSource.FACEBOOK -> null
                        AuthSource.APPLE -> ExistingProfile.Apple(context.email)
                        AuthSource.GOOGLE -> ExistingProfile.Google(context.email)
                    }
                    if (profile != null) {
                        dispatchNavigation(
                            GlobalNavigationAction.Deeplink(
                                deeplink = GlobalDeeplinks.authExistingProfileFound,
                                params = ExistingProfileFoundWarningParams(
                                    close = 3L,
                                    profile = profile
                                )
                            )
                        )
                        // Returns so the generic error snackbar is not shown on top of the
                        // warning.
                        return
                    }
                }
            }
        }
        onError()
    }

    private fun onAuthDirection(direction: AuthFlowDirection) {
        // Completed marks the user signed in before leaving via Done; CreateAccount reloads
        // connections; any other direction does nothing.
        if (direction == AuthFlowDirection.Completed) {
            prefs.signedIn = true
            dispatchNavigation(ConnectChannelNavigationAction.Done)
        } else if (direction == AuthFlowDirection.CreateAccount) {
            loadConnectionsIntent.tryEmit()
        }
    }

    private fun onError() {
        // Shared error path for token, auth-direction and sign-in failures, shown as a snackbar.
        dispatchNavigation(GlobalNavigationAction.Snackbar(toTextValueResource(R.string.sign_in_error)))
    }

    private fun trackPagesData(connections: IgPageConnectionsBo) {
        trackFensaLiaPageAccountsLoaded(
            analytics = analytics,
            source = params.source,
            accountsCount = connections.pages.count { it.shouldBeShown() },
            appInstallationChecker = appInstallationChecker,
            shouldShowWizard = connections.isWizardEnabled
        )
    }

    private fun trackPagesError(error: Throwable) {
        // A BadRequest on loading is tracked as a permissions prompt, and every other error as
        // unknown.
        if (error is ApiError.BadRequest) {
            trackFensaLiaPageNeedPermissionsOpened(analytics, params.source)
        } else {
            trackFensaLiaPageUnknownError(analytics, params.source)
        }
    }

    private fun trackConnectionError(error: Throwable) {
        // Only FensaLiaError.Unknown is tracked. Other connection errors are mapped for display
        // but not reported.
        when (error) {
            FensaLiaError.Unknown -> trackFensaLiaUnknownError(analytics, params.source)
        }
    }

    companion object {

        /**
         * Passed to spread on both the load and connect pipelines.
         */
        private const val CONTENT_SPREAD_INTERVAL = 500L
    }
}
