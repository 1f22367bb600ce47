/*
 * Drives a screen that lists Facebook pages and connects one of them to an account. Refresh,
 * retry, a successful Facebook sign-in and creation itself all emit into one intent flow, and each
 * intent reloads page connections from the repository. The loaded pages are mapped into view state
 * and pushed into a state flow that the UI observes. Connecting a page runs its own flow, which
 * marks that page as connecting. On success it updates the page channel and navigates back with a
 * result; on error it shows a snackbar. Each user action also records an analytics event.
 */
package com.evrilin.ui.signin.connect.facebook.presentation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.repository.pages.PagesRepository
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.mapContentData
import com.evrilin.domain.entity.onContentData
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.spread
import com.evrilin.ui.signin.base.presentation.FbAuthResult
import com.evrilin.ui.signin.connect.facebook.domain.ConnectFacebookRepository
import com.evrilin.ui.signin.connect.facebook.domain.ConnectFacebookRepositoryFactory
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookCallbacks
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegate
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactory
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

internal class ConnectFacebookViewModel @AssistedInject constructor(
    @Assisted private val params: ConnectFacebookParams,
    private val connectFacebookRepositoryFactory: ConnectFacebookRepositoryFactory,
    private val analytics: Analytics,
    private val mapper: ConnectFacebookMapper,
    private val pagesRepository: PagesRepository,
    signInWithFacebookDelegateFactory: SignInWithFacebookDelegateFactory
) : BaseViewModel(), ConnectFacebookScreenCallbacks, SignInWithFacebookCallbacks {

  /**
   * Single trigger for page loading, shared by the first load, refresh, retry and sign-in success.
   */
  private val loadFacebookPagesIntent = ConflatedSharedFlow<Unit>()

  /**
   * Starts as Loading and is replaced by each result of the load pipeline. Connecting a page only
   * modifies it while it holds Data.
   */
  private val _state: MutableStateFlow<ContentBo<ConnectFacebookVs>> =
      MutableStateFlow(ContentBo.Loading)
  /**
   * Shared lazily, so sharing starts with the first subscriber; until then it holds the current
   * raw value, initially Loading.
   */
  val state: StateFlow<ContentBo<ConnectFacebookVs>> = _state
      .spread(500L)
      .stateIn(viewModelScope, SharingStarted.Lazily, _state.value)

  /**
   * The only callback passed is the sign-in success handler, which reloads the pages.
   */
  private val signInWithFacebookDelegate: SignInWithFacebookDelegate =
      signInWithFacebookDelegateFactory.create(
          null,
          null,
          ::onFacebookSignInSuccess
      )

  @VisibleForTesting
  internal val connectFacebookRepository: ConnectFacebookRepository =
      connectFacebookRepositoryFactory.create(params.accountId)

  init {
    // Observed without a lifecycle owner, so it stays registered for the life of this object; each
    // delegate navigation event is forwarded through dispatchNavigation.
    signInWithFacebookDelegate.navigation.observeForever { event ->
      event.take { dispatchNavigation(it) }
    }

    loadFacebookPagesIntent
        .transformLatest {
          // transformLatest cancels an in-flight load when a new intent arrives, so only the
          // newest load's emissions reach the state.
          emitAll(connectFacebookRepository.loadFacebookPageConnections())
        }
        .mapContentData { mapper.map(it) }
        .onEach { _state.tryEmit(it) }
        .launchIn(viewModelScope)

    // Requested after the pipeline is set up, so the screen begins loading as soon as it is
    // created.
    loadFacebookPagesIntent.tryEmit(Unit)
    analytics.trackFbPagesShown(params.sourceScreenName)
  }

  override fun onRefresh() {
    analytics.trackFbPagesRefreshClicked(params.sourceScreenName)

    loadFacebookPagesIntent.tryEmit(Unit)
  }

  override fun onBackClick() {
    dispatchNavigation(GlobalNavigationAction.Back)
  }

  override fun onContinueWithFacebookClick() {
    analytics.trackFbPagesContinueWithFacebookClicked(params.sourceScreenName)

    signInWithFacebookDelegate.invoke()
  }

  override fun onRetryClick() {
    analytics.trackFbPagesRetryClicked(params.sourceScreenName)

    loadFacebookPagesIntent.tryEmit(Unit)
  }

  override fun onConnectPageClick(facebookPageId: Long, name: String, avatarUrl: String) {
    analytics.trackFbPagesConnectPageClicked(facebookPageId, params.sourceScreenName)

    // Each click starts an independent collection in viewModelScope; an earlier connection request
    // is not cancelled by a later click.
    connectFacebookRepository.connectFacebookPage(facebookPageId)
        .onEach { status ->
          // Mark the page as connecting while the connection request is in progress
          _state.update { current ->
            when (current) {
              // The connecting flag is true only while status is Loading. For example, Loading
              // then Data for page 42 sets it on and then off for page 42.
              ContentBo.Loading -> ContentBo.Loading
              is ContentBo.Error -> current
              is ContentBo.Data -> ContentBo.Data(
                  current.value.updateConnectingProcess(status == ContentBo.Loading, facebookPageId)
              )
            }
          }
        }
        .onContentData { connectFacebookPageBo ->
          params.accountId?.let { accountId ->
            pagesRepository.updatePageChannel(accountId, ChannelId.Facebook, true)
          }

          // The page id comes from the connection response, while the name and avatar come from
          // the click arguments.
          val result = ConnectFacebookResult(connectFacebookPageBo.pageId, name, avatarUrl)
          dispatchNavigation(
              GlobalNavigationAction.BackWithResult(
                  "fb_page_connection",
                  result
              )
          )
        }
        .onContentError {
          // By this point onEach has already cleared the connecting flag, since an error status is
          // not Loading.
          dispatchNavigation(
              GlobalNavigationAction.Snackbar(
                  R.string.unknown_error.toTextValueResource()
              )
          )
        }
        .launchIn(viewModelScope)
  }

  override fun onCreatePageClick() {
    analytics.trackFbPagesCreatePageClicked(params.sourceScreenName)

    // Opens a fixed link from string resources in a custom tab.
    val url = R.string.href_create_fb_page.toTextValueResource()
    val navigationAction = GlobalNavigationAction.CustomTab(url)
    dispatchNavigation(navigationAction)
  }

  override fun onHintClick(link: String) {
    analytics.trackFbPagesHintClicked(params.sourceScreenName)

    val action = GlobalNavigationAction.CustomTab(link.toTextValueChars())
    dispatchNavigation(action)
  }

  override fun onFacebookSdkResult(result: FbAuthResult) {
    // Records the shown event again before passing the SDK result to the delegate, which handles
    // success.
    analytics.trackFbPagesShown(params.sourceScreenName)

    signInWithFacebookDelegate.onFacebookSdkResult(result)
  }

  override fun onExistingAccountScreenShown() {
  }

  @VisibleForTesting
  internal fun onFacebookSignInSuccess() {
    // Reloads pages after sign-in through the same trigger as refresh.
    loadFacebookPagesIntent.tryEmit(Unit)
  }

  /**
   * Params are supplied at creation time, while Dagger provides the other dependencies.
   */
  @AssistedFactory
  interface Factory {
    fun create(params: ConnectFacebookParams): ConnectFacebookViewModel
  }
}
